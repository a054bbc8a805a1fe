package game;

import java.io.Serializable;

/**
 * Turns one charging type on or off.
 */
public class ChargingTogglePacket implements Serializable {
    public final boolean active;
    public final int typeId;

    public ChargingTogglePacket(boolean active, int typeId) {
        this.active = active;
        this.typeId = typeId;
    }
}
