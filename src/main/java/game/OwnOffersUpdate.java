/*
 * Replaces the shared list of the player's own offers with the server's copy.
 */
package game;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's own offers.
 */
public class OwnOffersUpdate implements ServerUpdate {
    private final List<MarketOffer> offers;

    public OwnOffersUpdate(List<MarketOffer> offers) {
        this.offers = new ArrayList<>(offers);
    }

    @Override
    public void apply(PlayerData player) {
        // Refilled in place; MyOffersWindow.refresh compares its snapshot against this list.
        ChestHelper.ownOffers().clear();
        ChestHelper.ownOffers().addAll(offers);
    }
}
