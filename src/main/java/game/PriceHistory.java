package game;

import java.util.ArrayList;
import java.util.List;

/**
 * Past trades of the market, as the server reports them with the offers of an item.
 */
public class PriceHistory {
    static final List<MarketOffer> trades = new ArrayList<>();

    public static boolean hasHistory(ItemType item) {
        for (MarketOffer trade : trades)
            if (trade.itemId == item.id) return true;
        return false;
    }

    /**
     * Average unit price of the item's buy or sell trades of the last days; 0 without any.
     */
    public static long average(ItemType item, int days, boolean buy) {
        long since = System.currentTimeMillis() - days * 86_400_000L, sum = 0, count = 0;
        for (MarketOffer trade : trades) {
            if (trade.itemId != item.id || trade.buy != buy || trade.time < since) continue;
            sum += trade.unitPrice;
            count++;
        }
        return count == 0 ? 0 : sum / count;
    }

    public static List<MarketOffer> of(ItemType item) {
        List<MarketOffer> list = new ArrayList<>();
        for (MarketOffer trade : trades)
            if (trade.itemId == item.id) list.add(trade);
        return list;
    }
}
