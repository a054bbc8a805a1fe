/*
 * Opens the Store window on a headless client and checks that the payment service is installed and
 * that the product's title, description and price are shown. Clicking Buy must add no stage actor
 * and must leave the wallet's gems unchanged.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The client's mock billing is ready on install, its product shows in the Store window, and Buy never pays. */
class TestPaymentServiceTest {
    @Test
    void storeShowsTheProductAndBuyNeverPays() throws Exception {
        Headless h = Headless.start();
        try {
            int gems = h.call(() -> Game.getPlayer().wallet.gems);
            h.run(() -> Headless.click(Headless.button(h.game.getStage().getRoot(), "Store")));
            assertTrue(h.call(() -> h.game.payments.installed()));
            assertEquals("Coins (500)", h.call(() -> Headless.label(h.game.storeWindow, "Coins").getText().toString()));
            Headless.label(h.game.storeWindow, "Just some Coin mock");
            Headless.label(h.game.storeWindow, " 48,99");

            // The actor count is taken before Buy, so any dialog or window the purchase opened
            // would show up as a change.
            int actors = h.call(() -> h.game.getStage().getActors().size);
            h.run(() -> Headless.click(Headless.button(h.game.storeWindow, "Buy")));
            assertEquals(actors, h.call(() -> h.game.getStage().getActors().size));
            assertEquals(gems, h.call(() -> Game.getPlayer().wallet.gems));
        } finally {
            h.stop();
        }
    }
}
