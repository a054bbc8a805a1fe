package game;

import java.io.Serializable;

/**
 * Asks for the buy and sell offers and the past trades of one item at the trader.
 */
public class OfferListRequest implements Serializable {
    public int itemId;
    public int npcId;
}
