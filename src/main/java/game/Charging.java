package game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The player's charging: the slots, the charging types and the switch for all of them.
 */
public class Charging implements Serializable {
    public final Slots slots = new Slots();
    public final List<ChargingType> types = new ArrayList<>();
    public boolean allActive;

    public ChargingType getCharging(CharacterPerk perk) {
        for (ChargingType type : types)
            if (type.perk == perk) return type;
        return null;
    }

    public boolean isActive(ChargingType type) {
        return type.active;
    }

    public double getRemainingMinutes(CharacterPerk perk) {
        ChargingType type = getCharging(perk);
        return type == null ? 0 : type.remainingMinutes;
    }

    /**
     * The sum of the active charged values of a perk, while all charging is on.
     */
    public int bonus(CharacterPerk perk) {
        ChargingType type = getCharging(perk);
        return allActive && type != null && type.active ? (int) type.value : 0;
    }

    public static class Slots implements Serializable {
        public final List<ChargingSlot> list = new ArrayList<>();

        public Iterator<ChargingSlot> slotIterator() {
            return list.iterator();
        }
    }
}
