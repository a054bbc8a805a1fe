/*
 * A serialized packet for the server, naming the task and the NPC it concerns.
 */
package game;

import java.io.Serializable;

/**
 * Cancels an active task.
 */
public class CancelTaskPacket implements Serializable {
    public final int taskId;
    public final int npcId;

    public CancelTaskPacket(int taskId, int npcId) {
        this.taskId = taskId;
        this.npcId = npcId;
    }
}
