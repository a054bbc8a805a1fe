/*
 * Lists the items the client knows, each with an id, a display name, stackability, whether it is
 * marketable, a market category, a use level and an optional parent item. fromId turns an id from
 * elsewhere back into a constant with a linear scan over values(). isExpandable reports whether an
 * item has variants, which the market groups under the parent. Java rejects a constant that names
 * a parent declared below it, because that is a forward reference, so a parent must come first.
 */
package game;

/**
 * Items of the game that the client names. Ids group by hundreds: 1-2 for gold and gems, 1xx for
 * potions, 2xx for runes, 3xx for ammunition, 4xx for equipment, 5xx for creature products and 6xx
 * for tokens. A variant names its parent, which has to be declared before it; the market lists
 * variants under their parent.
 */
public enum ItemType {

    // REGULAR
    GOLD(1, "Gold Coin", true, false, ItemCategory.REGULAR, 0, null),
    /**
     * The constant name and its display name differ; both are used as they stand.
     */
    COIN(2, "Gems", true, true, ItemCategory.REGULAR, 0, null),

    // POTIONS
    MANA_POTION_SMALL(101, "Small Mana Potion", true, true, ItemCategory.MANA, 0, null),
    /**
     * Within potions, the tens digit picks the kind: 10x for mana, 11x for health and 12x for
     * blended.
     */
    MANA_POTION_MEDIUM(102, "Medium Mana Potion", true, true, ItemCategory.MANA, 0, null),
    MANA_POTION_LARGE(103, "Large Mana Potion", true, true, ItemCategory.MANA, 0, null),
    MANA_POTION_ULTRA(104, "Ultra Mana Potion", true, true, ItemCategory.MANA, 0, null),
    MANA_POTION_ADVANCED(105, "Advanced Mana Potion", true, true, ItemCategory.MANA, 0, null),
    HEALTH_POTION_SMALL(111, "Small Health Potion", true, true, ItemCategory.HEALTH, 0, null),
    HEALTH_POTION_MEDIUM(112, "Medium Health Potion", true, true, ItemCategory.HEALTH, 0, null),
    HEALTH_POTION_LARGE(113, "Large Health Potion", true, true, ItemCategory.HEALTH, 0, null),
    HEALTH_POTION_ULTRA(114, "Ultra Health Potion", true, true, ItemCategory.HEALTH, 0, null),
    HEALTH_POTION_EXTREME(115, "Extreme Health Potion", true, true, ItemCategory.HEALTH, 0, null),
    BLENDED_POTION_LARGE(121, "Large Blended Potion", true, true, ItemCategory.BLENDED, 0, null),
    BLENDED_POTION_ULTRA(122, "Ultra Blended Potion", true, true, ItemCategory.BLENDED, 0, null),

    // RUNES
    ENERGY_BLAST(201, "Energy Blast Rune", true, true, ItemCategory.RUNE, 0, null),
    /**
     * Runes run from 201 to 213 with no gaps.
     */
    EARTH_BLAST(202, "Earth Blast Rune", true, true, ItemCategory.RUNE, 0, null),
    FIRE_BLAST(203, "Fire Blast Rune", true, true, ItemCategory.RUNE, 0, null),
    ICE_BLAST(204, "Ice Blast Rune", true, true, ItemCategory.RUNE, 0, null),
    ENERGY_BALL(205, "Energy Ball Rune", true, true, ItemCategory.RUNE, 0, null),
    EARTH_BALL(206, "Earth Ball Rune", true, true, ItemCategory.RUNE, 0, null),
    FIRE_BALL(207, "Fire Ball Rune", true, true, ItemCategory.RUNE, 0, null),
    ICE_BALL(208, "Ice Ball Rune", true, true, ItemCategory.RUNE, 0, null),
    OUTBREAK(209, "Outbreak Rune", true, true, ItemCategory.RUNE, 0, null),
    SPIRIT_OF_DOOM(210, "Spirit of Doom Rune", true, true, ItemCategory.RUNE, 0, null),
    LIFE_HEALING(211, "Life Healing Rune", true, true, ItemCategory.RUNE, 0, null),
    PARALIZE(212, "Paralyze Rune", true, true, ItemCategory.RUNE, 0, null),
    MAGIC_FIELD(213, "Magic Field Rune", true, true, ItemCategory.RUNE, 0, null),

    // AMMUNITION
    ARROW(301, "Arrow", true, true, ItemCategory.AMMUNITION, 0, null),
    /**
     * Arrows use 30x and bolts use 31x.
     */
    HUNTING_ARROW(302, "Hunting Arrow", true, true, ItemCategory.AMMUNITION, 0, null),
    FLASH_ARROW(303, "Flash Arrow", true, true, ItemCategory.AMMUNITION, 0, null),
    BOLT(311, "Bolt", true, true, ItemCategory.AMMUNITION, 0, null),
    HEAVY_BOLT(312, "Heavy Bolt", true, true, ItemCategory.AMMUNITION, 0, null),
    CURSED_BOLT(313, "Cursed Bolt", true, true, ItemCategory.AMMUNITION, 0, null),
    FLARE_BOLT(314, "Flare Bolt", true, true, ItemCategory.AMMUNITION, 0, null),

    // EQUIPMENT
    HUNTER_QUIVER(401, "Hunter Quiver", false, true, ItemCategory.BACKPACK, 30, null),
    /**
     * Equipment entries are the only ones that are not stackable and the only ones with a level
     * above 0.
     */
    ANKH(402, "Ankh", false, true, ItemCategory.NECKLACE, 35, null),
    ELF_TIARA(403, "Elf Tiara", false, true, ItemCategory.HELMET, 20, null),
    GRIM_REAPER_HOOD(404, "Grim Reaper Hood", false, true, ItemCategory.HELMET, 60, null),
    ELF_BELT(405, "Elf Belt", false, true, ItemCategory.LEGS, 25, null),
    CLOVER(406, "Clover", false, true, ItemCategory.RING, 10, null),
    FOUR_LEAF_CLOVER(407, "Four Leaf Clover", false, true, ItemCategory.RING, 40, null),
    SCYTHE(408, "Scythe", false, true, ItemCategory.MELEE, 60, null),

    // CREATURE PRODUCTS
    BAT_WING(501, "Bat Wing", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    COBWEBS(502, "Cobwebs", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    COCONUT(503, "Coconut", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    CYCLOPS_EYE(504, "Cyclops Eye", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    CYCLOPS_HAIR(505, "Cyclops Hair", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    DEMON_HORN(506, "Demon Horn", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    DRAGON_CLAW(507, "Dragon Claw", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    /**
     * The first variant group: three claws name DRAGON_CLAW, declared just above, as their parent.
     */
    DARK_DRAGON_CLAW(508, "Dark Dragon Claw", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_CLAW),
    FROZEN_DRAGON_CLAW(509, "Frozen Dragon Claw", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_CLAW),
    ROYAL_DRAGON_CLAW(510, "Royal Dragon Claw", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_CLAW),
    DRAGON_EGG(511, "Dragon Egg", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    DRAGON_LEATHER(512, "Dragon Leather", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    /**
     * The second variant group: four leathers under DRAGON_LEATHER. With the claws, DRAGON_CLAW
     * and DRAGON_LEATHER are the only items for which isExpandable returns true.
     */
    DARK_DRAGON_LEATHER(513, "Dark Dragon Leather", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_LEATHER),
    FROZEN_DRAGON_LEATHER(514, "Frozen Dragon Leather", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_LEATHER),
    ROYAL_DRAGON_LEATHER(515, "Royal Dragon Leather", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_LEATHER),
    THUNDER_DRAGON_LEATHER(516, "Thunder Dragon Leather", true, true, ItemCategory.CREATURE_PRODUCT, 0, DRAGON_LEATHER),
    DRY_DRAGON_BONES(517, "Dry Dragon Bones", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    EXPLORER_MAP(518, "Explorer Map", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    EYE(519, "Eye", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    FANCY_MIRROR(520, "Fancy Mirror", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    HOLLOW_BONE(521, "Hollow Bone", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    HYDRA_EGG(522, "Hydra Egg", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    MAGIC_SAND_BAG(523, "Magic Sand Bag", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    MINOTAUR_SKULL(524, "Minotaur Skull", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    NECROMANCY_WITHCRAFT(525, "Necromancy Witchcraft", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    ORC_CHAIN(526, "Orc Chain", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    REMAINS_OF_A_HYDRA(527, "Remains of a Hydra", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    ROTTEN_DRAGON_EGG(528, "Rotten Dragon Egg", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    SCREAM_IN_A_BOTTLE(529, "Scream in a Bottle", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    SNAKE_SKIN(530, "Snake Skin", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    SPIDER_POISON(531, "Spider Poison", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    WEREWOLF_TOOTH(532, "Werewolf Tooth", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    WHITE_PIECE_OF_CLOTH(533, "White Piece of Cloth", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),
    WITCH_FINGER(534, "Witch Finger", true, true, ItemCategory.CREATURE_PRODUCT, 0, null),

    // TOKENS
    BRAVE_TOKEN(601, "Brave Token", true, true, ItemCategory.REGULAR, 0, null),
    /**
     * Tokens use the REGULAR category, so the market lists them with COIN under "Regular Items";
     * GOLD is left out because it is not marketable.
     */
    COLD_TOKEN(602, "Cold Token", true, true, ItemCategory.REGULAR, 0, null),
    FATE_TOKEN(603, "Fate Token", true, true, ItemCategory.REGULAR, 0, null),
    FIGHER_TOKEN(604, "Fighter Token", true, true, ItemCategory.REGULAR, 0, null),
    HELL_TOKEN(605, "Hell Token", true, true, ItemCategory.REGULAR, 0, null),
    HERO_TOKEN(606, "Hero Token", true, true, ItemCategory.REGULAR, 0, null),
    SUPREMACY_TOKEN(607, "Supremacy Token", true, true, ItemCategory.REGULAR, 0, null),
    UNDEAD_TOKEN(608, "Undead Token", true, true, ItemCategory.REGULAR, 0, null),
    VITALITY_TOKEN(609, "Vitality Token", true, true, ItemCategory.REGULAR, 0, null),
    WARRIOR_TOKEN(610, "Warrior Token", true, true, ItemCategory.REGULAR, 0, null),
    WISDOM_TOKEN(611, "Wisdom Token", true, true, ItemCategory.REGULAR, 0, null);

    /**
     * Ids are distinct across the constants, so fromId's first match is the only match.
     */
    public final int id;
    public final String displayName;
    /**
     * False only for the equipment entries.
     */
    public final boolean stackable;
    /**
     * Only marketable items are listed in the market; GOLD is the one item that is not.
     */
    public final boolean marketable;
    /**
     * Picks the group the market lists the item under; the group's shown name is
     * ItemCategory.label.
     */
    public final ItemCategory category;
    /**
     * The level needed to use the item; 0 when there is none.
     */
    public final int level;
    /**
     * The item this one is a variant of, or null.
     */
    public final ItemType parent;

    /**
     * Stores the arguments unchanged; no check is made on them.
     */
    ItemType(int id, String displayName, boolean stackable, boolean marketable, ItemCategory category, int level, ItemType parent) {
	this.id = id;
	this.displayName = displayName;
	this.stackable = stackable;
	this.marketable = marketable;
	this.category = category;
	this.level = level;
	this.parent = parent;
    }

    /**
     * Returns null for an unknown id.
     */
    public static ItemType fromId(int id) {
	// Scans every constant on each call, and values() makes a new array each time.
	for (ItemType item : values()) {
	    if (item.id == id) return item;
	}
	return null;
    }

    /**
     * True when some other item names this one as its parent.
     */
    public static boolean isExpandable(ItemType item) {
	// A null item matches no parent, so the method returns false; the scan stops at the first
	// variant found.
	for (ItemType other : values()) {
	    if (item != null && other.parent == item) return true;
	}
	return false;
    }
}
