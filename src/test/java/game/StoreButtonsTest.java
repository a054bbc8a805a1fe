/*
 * Swaps Platform.browser for a hook that records each page it is asked to open, clicks the Store
 * button and both store buttons, then checks that two pages were opened, in click order.
 */
package game;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Each button of the client's Store window hands its store page to the browser. */
class StoreButtonsTest {
    @Test
    void eachButtonOpensItsStorePage() throws Exception {
        List<String> opened = new ArrayList<>();
        // The real browser hook is saved and replaced by one that appends to the list, so the
        // clicks open no browser.
        Platform.Browser desktop = Platform.browser;
        Platform.browser = opened::add;
        Headless h = Headless.start();
        try {
            h.run(() -> {
                Headless.click(Headless.button(h.game.getStage().getRoot(), "Store"));
                Headless.click(Headless.button(h.game.storeWindow, "Rei dos Coins (Brazil)"));
                Headless.click(Headless.button(h.game.storeWindow, "G2A (Other Countries)"));
            });
        } finally {
            // Restored before stopping the harness, so later tests get the real hook back.
            Platform.browser = desktop;
            h.stop();
        }
        // Exactly two pages were opened, in the order the buttons were clicked.
        assertEquals(2, opened.size());
        assertTrue(opened.get(0).startsWith("https://www.reidoscoins.com.br/"));
        assertTrue(opened.get(1).startsWith("https://www.g2a.com/"));
    }
}
