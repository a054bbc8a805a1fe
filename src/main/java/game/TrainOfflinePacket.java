package game;

import java.io.Serializable;

/**
 * Starts offline training at the trainer; the server then disconnects the player.
 */
public class TrainOfflinePacket implements Serializable {
    public int npcId;
}
