/*
 * Lists shop offers, each pairing an offer code with an ItemType, the quantity delivered per
 * purchase and a price. All four fields are public, final and set once by the constructor, so the
 * set of offers and their terms are fixed in code.
 */
package game;

public enum ItemOffer {

    // MANA POTIONS
    OFFER_MANA_POTION_SMALL_225(102, ItemType.MANA_POTION_SMALL, 1, 225),
    OFFER_MANA_POTION_MEDIUM_225(104, ItemType.MANA_POTION_MEDIUM, 2, 225),
    OFFER_MANA_POTION_LARGE_225(106, ItemType.MANA_POTION_LARGE, 3, 225),
    OFFER_MANA_POTION_ULTRA_225(108, ItemType.MANA_POTION_ULTRA, 9, 225),
    OFFER_MANA_POTION_ADVANCED_225(110, ItemType.MANA_POTION_ADVANCED, 2, 225),

    // HEALTH POTIONS
    OFFER_HEALTH_POTION_SMALL_275(202, ItemType.HEALTH_POTION_SMALL, 1, 275),
    OFFER_HEALTH_POTION_MEDIUM_225(204, ItemType.HEALTH_POTION_MEDIUM, 2, 225),
    OFFER_HEALTH_POTION_LARGE_225(206, ItemType.HEALTH_POTION_LARGE, 4, 225),
    OFFER_HEALTH_POTION_ULTRA_225(208, ItemType.HEALTH_POTION_ULTRA, 7, 225),
    OFFER_HEALTH_POTION_EXTREME_225(210, ItemType.HEALTH_POTION_EXTREME, 12, 225),

    // BLENDED POTIONS
    OFFER_BLENDED_POTION_LARGE_225(303, ItemType.BLENDED_POTION_LARGE, 5, 225),
    OFFER_BLENDED_POTION_ULTRA_225(304, ItemType.BLENDED_POTION_ULTRA, 9, 225),

    // RUNES
    OFFER_RUNE_ENERGY_BLAST_400(401, ItemType.ENERGY_BLAST, 1, 800),
    /**
     * The number at the end of a constant name is not read anywhere; the price comes from the
     * fourth argument, so OFFER_RUNE_EARTH_BLAST_400 is priced 800 and OFFER_FLASH_ARROW_1000 is
     * priced 1100.
     */
    OFFER_RUNE_EARTH_BLAST_400(402, ItemType.EARTH_BLAST, 1, 800),
    OFFER_RUNE_FIRE_BLAST_400(415, ItemType.FIRE_BLAST, 1, 800),
    OFFER_RUNE_ICE_BLAST_400(416, ItemType.ICE_BLAST, 1, 800),
    OFFER_RUNE_ENERGY_BALL_325(418, ItemType.ENERGY_BALL, 2, 325),
    OFFER_RUNE_EARTH_BALL_325(420, ItemType.EARTH_BALL, 2, 325),
    OFFER_RUNE_FIRE_BALL_325(404, ItemType.FIRE_BALL, 2, 325),
    OFFER_RUNE_ICE_BALL_325(406, ItemType.ICE_BALL, 2, 325),
    OFFER_RUNE_OUTBREAK_POTION_ULTRA_325(408, ItemType.OUTBREAK, 1, 325),
    OFFER_RUNE_SPIRIT_OF_DOOM_325(410, ItemType.SPIRIT_OF_DOOM, 4, 325),
    OFFER_RUNE_LIFE_HEALING_325(412, ItemType.LIFE_HEALING, 5, 325),
    OFFER_RUNE_PARALYZE_325(414, ItemType.PARALIZE, 22, 325),
    OFFER_RUNE_MAGIC_FIELD_325(434, ItemType.MAGIC_FIELD, 44, 325),

    // ARROWS

    OFFER_ARROW_5000(422, ItemType.ARROW, 1, 5000),
    OFFER_HUNTING_ARROW_2000(424, ItemType.HUNTING_ARROW, 1, 2000),
    OFFER_FLASH_ARROW_1000(436, ItemType.FLASH_ARROW, 2, 1100),

    // BOLTS

    OFFER_BOLT_2500(426, ItemType.BOLT, 1, 2500),
    OFFER_HEAVY_BOLT_1000(428, ItemType.HEAVY_BOLT, 1, 1000),
    OFFER_CURSED_BOLT_1000(430, ItemType.CURSED_BOLT, 7, 1100),
    OFFER_FLARE_BOLT_1000(432, ItemType.FLARE_BOLT, 10, 1100);


    /**
     * Offer codes group by hundreds (1xx mana, 2xx health, 3xx blended, 4xx runes and ammunition)
     * but do not follow declaration order, e.g. 418 and 420 come before 404.
     */
    public final int code;
    public final ItemType item;
    public final int quantity;
    public final int price;

    /**
     * Parameters arrive as code, item, quantity, price, so the third constructor argument is the
     * quantity and the fourth is the price, whatever order the assignments use.
     */
    ItemOffer(int code, ItemType item, int quantity, int price) {
	this.code = code;
	this.item = item;
	this.price = price;
	this.quantity = quantity;
    }
}
