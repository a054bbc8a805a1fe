/*
 * A serialized packet for the server describing a new offer; all fields are final, so it cannot
 * change after construction.
 */
package game;

import java.io.Serializable;

/**
 * Creates a buy or sell offer at the trader.
 */
public class CreateOfferRequest implements Serializable {
    /**
     * True asks for a buy offer, false for a sell offer.
     */
    public final boolean buy;
    public final int amount;
    public final int price;
    public final int itemId;
    public final int npcId;

    public CreateOfferRequest(boolean buy, int amount, int price, int itemId, int npcId) {
        this.buy = buy;
        this.amount = amount;
        this.price = price;
        this.itemId = itemId;
        this.npcId = npcId;
    }
}
