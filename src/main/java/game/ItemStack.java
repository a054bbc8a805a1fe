/*
 * Pairs an item type with an amount, both public and mutable.
 */
package game;

public class ItemStack {
	public ItemType item;
	public int amount;

	public ItemStack(int amount, ItemType item){
		this.amount = amount;
		this.item = item;
	}
}
