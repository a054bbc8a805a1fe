package game;

import java.io.Serializable;

/**
 * An offer to buy or sell an item at a unit price; past trades are kept in the same shape.
 */
public class MarketOffer implements Serializable {
    public int id;
    public int itemId;
    public int quantity;
    public int unitPrice;
    public boolean buy;
    public boolean own;
    public long time;

    public MarketOffer(int id, int itemId, int quantity, int unitPrice, boolean buy) {
        this.id = id;
        this.itemId = itemId;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.buy = buy;
        this.time = System.currentTimeMillis();
    }
}
