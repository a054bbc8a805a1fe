package game;

/**
 * Market categories, in the order the market lists them. label is shown in the category list and
 * matched by the market's name filter.
 */
public enum ItemCategory {
    BACKPACK("Backpacks"),
    NECKLACE("Necklaces"),
    HELMET("Helmets"),
    ARMOR("Armors"),
    SHIELD("Shields"),
    LEGS("Legs"),
    BOOTS("Boots"),
    RING("Rings"),
    DISTANCE("Distance Weapons"),
    MELEE("Melee Weapons"),
    MAGIC("Magic Weapons"),
    AMMUNITION("Ammunition"),
    MANA("Mana Potions"),
    HEALTH("Health Potions"),
    BLENDED("Blended Potions"),
    RUNE("Runes"),
    REGULAR("Regular Items"),
    CREATURE_PRODUCT("Creature Products");

    public String label;

    ItemCategory(String label) {
	this.label = label;
    }
}
