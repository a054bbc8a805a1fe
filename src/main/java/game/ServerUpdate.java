package game;

import java.io.Serializable;

/**
 * Something the server sends: applied to the player on the render thread when it arrives.
 */
public interface ServerUpdate extends Serializable {
    void apply(PlayerData player);
}
