package game;

import java.io.Serializable;

/**
 * A charged bonus of one perk: its value, its chance where the perk has one, and whether it is on.
 */
public class ChargingType implements Serializable {
    public int id;
    public CharacterPerk perk;
    public double value;
    public double chance;
    public boolean active;
    public double remainingMinutes;

    public ChargingType(int id, CharacterPerk perk, double value, double chance) {
        this.id = id;
        this.perk = perk;
        this.value = value;
        this.chance = chance;
    }
}
