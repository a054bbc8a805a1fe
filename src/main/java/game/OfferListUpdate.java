/*
 * Replaces the client's sell offers, buy offers and trade history for the item the trader was
 * asked about, then marks the market as ready.
 */
package game;

import java.util.ArrayList;
import java.util.List;

/**
 * The sell and buy offers of an item at the trader, and its past trades.
 */
public class OfferListUpdate implements ServerUpdate {
    private final List<MarketOffer> sellOffers, buyOffers, trades;

    public OfferListUpdate(List<MarketOffer> sellOffers, List<MarketOffer> buyOffers, List<MarketOffer> trades) {
        this.sellOffers = new ArrayList<>(sellOffers);
        this.buyOffers = new ArrayList<>(buyOffers);
        this.trades = new ArrayList<>(trades);
    }

    @Override
    public void apply(PlayerData player) {
        // Each list is emptied and refilled in place, so code that holds these shared lists sees
        // the new contents.
        ChestHelper.sellOffers().clear();
        ChestHelper.sellOffers().addAll(sellOffers);
        ChestHelper.buyOffers().clear();
        ChestHelper.buyOffers().addAll(buyOffers);
        PriceHistory.trades.clear();
        PriceHistory.trades.addAll(trades);
        player.marketReady = true;
    }
}
