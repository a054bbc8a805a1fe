package game;

import java.io.Serializable;

/**
 * A slot holding a charge of one charging type.
 */
public class ChargingSlot implements Serializable {
    public int charge;
    public boolean enabled;
    public ChargingType type;

    public ChargingSlot(int charge, ChargingType type) {
        this.charge = charge;
        this.type = type;
    }
}
