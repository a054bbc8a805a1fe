package game;

import java.io.Serializable;

/**
 * Buys from a sell offer (buy) or sells to a buy offer at the trader.
 */
public class TradeRequest implements Serializable {
    public final boolean buy;
    public final int amount;
    public final int npcId;
    public final int offerId;

    public TradeRequest(boolean buy, int amount, int npcId, int offerId) {
        this.buy = buy;
        this.amount = amount;
        this.npcId = npcId;
        this.offerId = offerId;
    }
}
