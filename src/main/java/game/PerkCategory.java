/*
 * Names the six perk categories, each with a numeric code and the label CharacterPerk uses in
 * descriptions and type names.
 */
package game;

public enum PerkCategory {
    SKILL(1, "Skills"),
    PROTECTION(2, "Protection"),
    CRITICAL(3, "Critical"),
    SPEED(4, "Speed"),
    LIFE_DRAIN(5, "Life Drain"),
    MANA_DRAIN(6, "Mana Drain");

    private int code;
    public String label;

    PerkCategory(int code, String label) {
	this.code = code;
	this.label = label;
    }
}
