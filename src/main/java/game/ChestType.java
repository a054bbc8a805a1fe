package game;

/**
 * Chests a player can own, from the most common to the rarest. itemId is the chest item and
 * secondaryItemId the key that opens it; both are plain item ids counted in the inventory, not
 * ItemType constants. rarity gives the colour of the chest's name.
 */
public enum ChestType {
    CHEST_TYPE_1(9001, 9101, "Wooden Chest", DropTable.Rarity.CHEST_VERY_COMMON),
    CHEST_TYPE_2(9002, 9102, "Iron Chest", DropTable.Rarity.CHEST_COMMON),
    CHEST_TYPE_3(9003, 9103, "Silver Chest", DropTable.Rarity.CHEST_UNCOMMON),
    CHEST_TYPE_4(9004, 9104, "Boss Chest", DropTable.Rarity.CHEST_BOSS_NOT_THAT_RARE),
    CHEST_TYPE_5(9005, 9105, "Golden Chest", DropTable.Rarity.RARE),
    CHEST_TYPE_6(9006, 9106, "Crystal Chest", DropTable.Rarity.VERY_RARE),
    CHEST_TYPE_7(9007, 9107, "Royal Chest", DropTable.Rarity.TWICE_VERY_RARE),
    CHEST_TYPE_8(9008, 9108, "Ancient Chest", DropTable.Rarity.VERY_VERY_RARE),
    CHEST_TYPE_9(9009, 9109, "Legendary Chest", DropTable.Rarity.NOT_THAT_IMPOSSIBLE);

    public int itemId;
    public int secondaryItemId;
    public String name;
    public DropTable.Rarity rarity;

    ChestType(int itemId, int secondaryItemId, String name, DropTable.Rarity rarity) {
	this.itemId = itemId;
	this.secondaryItemId = secondaryItemId;
	this.name = name;
	this.rarity = rarity;
    }
}
