package game;

import java.io.Serializable;

/**
 * Turns all charging on or off.
 */
public class ChargingAllRequest implements Serializable {
    public final boolean active;

    public ChargingAllRequest(boolean active) {
        this.active = active;
    }
}
