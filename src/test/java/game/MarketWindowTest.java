/*
 * Drives the trader's market window through Headless, which starts the game against a seeded
 * server, runs lambdas on the game thread (run and call) and polls conditions between frames
 * (waitFor). Each test gets its harness from open(), which starts Headless and opens the trader
 * NPC, and then stops it in its own finally block. The helpers choose, offer and createSlider find
 * widgets in the stage tree by label text, or by ruling out the two known sliders. The tests cover
 * buying from a sell offer, the caps on each amount slider, the price warning bands around the
 * recorded average price, the order in which Create Offer checks its inputs, closing when the
 * player walks away, and the single My Offers and History panels.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.kotcrab.vis.ui.widget.VisImageButton;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The market at the trader.
 */
class MarketWindowTest {
    /**
     * The four texts that priceWarningBands counts as a warning; any other label text on the stage
     * is ignored.
     */
    private static final List<String> WARNINGS =
            Arrays.asList("WARNING: Price too high!", "High Price!", "WARNING: Price too low!", "Low price!");

    /**
     * The seed changes the server's state before the game starts; an Exception or Error while
     * opening the trader stops the harness and is rethrown, because the caller's try/finally is
     * not reached in that case.
     */
    private static Headless open(java.util.function.Consumer<StandInGameServer> seed) throws Exception {
        Headless h = Headless.start(seed);
        try {
            // openNpc touches the UI, so it runs on the game thread through h.run.
            h.run(() -> h.game.openNpc(trader(h)));
            return h;
        } catch (Exception | Error e) {
            h.stop();
            throw e;
        }
    }

    private static NpcCharacter trader(Headless h) {
        // Takes the first NPC whose npc is TRADER; get() throws NoSuchElementException if the
        // seeded world has none.
        return h.game.npcs.stream().filter(c -> c.npc == Npc.TRADER).findFirst().get();
    }

    /** Clicks the category, then the item of the item list ("+ Dragon Leather (12)"). */
    private static void choose(MarketWindow m, String category, String item) {
        Group root = m.stage.getRoot();
        Headless.click(Headless.label(root, category));
        for (Label l : Headless.find(root, Label.class)) {
            // Strips leading whitespace, plus and minus signs, so "+ Dragon Leather (12)" becomes
            // "Dragon Leather (12)".
            String t = l.getText().toString().replaceFirst("^[\\s+-]+", "");
            // Matches the exact name or the name followed by " (", so "Dragon Leather" matches its
            // counted entry but not a longer name such as "Dragon Leather Boots".
            if (t.equals(item) || t.startsWith(item + " (")) {
                Headless.click(l);
                return;
            }
        }
        // Reached only when no label matched, so a test fails at once instead of clicking the
        // wrong widget.
        throw new AssertionError("no item " + item);
    }

    /**
     * Returns the first label in the table whose text starts with the prefix, or null; waitFor
     * reads null as "offers not arrived yet".
     */
    private static Label offer(Group table, String prefix) {
        for (Label l : Headless.find(table, Label.class))
            if (l.getText().toString().startsWith(prefix)) return l;
        return null;
    }

    /**
     * The create-offer slider is whichever slider on the stage is neither the sell nor the buy
     * amount slider; the first such slider found is used.
     */
    private static Slider createSlider(MarketWindow m) {
        for (Slider s : Headless.find(m.stage.getRoot(), Slider.class))
            if (s != m.sellAmountSlider && s != m.buyAmountSlider) return s;
        throw new AssertionError("no create slider");
    }

    @Test
    void buysFromSellOffer() throws Exception {
        // The empty seed leaves the default account, whose gold the final check takes as 50000.
        Headless h = open(s -> { });
        try {
            MarketWindow m = h.game.market;
            h.run(() -> choose(m, "Creature Products", "Dragon Leather"));
            // the offers come with the delayed OfferListRequest, 1.5 s after the click
            h.waitFor(() -> offer(m.sellOffersTable, "10 for 1,200 gold.") != null);
            // The click runs in its own h.run, so at least one frame passes before the amount is
            // set.
            h.run(() -> Headless.click(offer(m.sellOffersTable, "10 for 1,200 gold.")));
            // the chosen offer stays chosen over the next frames
            h.run(() -> {
                m.sellAmountSlider.setValue(3);
                // The Confirm button is looked up beside the slider, in its parent, rather than
                // anywhere on the stage.
                Headless.click(Headless.button(m.sellAmountSlider.getParent(), "Confirm"));
                // Answers the confirmation dialog that Confirm opened.
                Headless.answer(m.stage, "Yes");
            });
            // Buying 3 at 1,200 leaves 50000 - 3600 = 46400 gold, and the offer that showed 10
            // must now show 7 remaining.
            h.waitFor(() -> Game.getPlayer().bank.gold == 50000 - 3 * 1200
                    && offer(m.sellOffersTable, "7 for 1,200 gold.") != null);
            assertEquals(ServerMessage.TRADE_SUCCESSFUL.text, h.call(h::message));
        } finally {
            h.stop();
        }
    }

    @Test
    void createAmountCaps() throws Exception {
        Headless h = open(s -> { });
        try {
            MarketWindow m = h.game.market;
            // All steps run in one call, so no frame passes between changing a field and reading
            // the slider maximum.
            float[] max = h.call(() -> {
                Slider create = createSlider(m);
                Group root = m.stage.getRoot();
                choose(m, "Creature Products", "Dragon Leather");
                Headless.click(Headless.button(root, "Buy"));
                // No price has been set yet, so the slider maximum is expected to be 0.
                float noPrice = create.getMaxValue();
                m.createPrice = 10;
                // createPrice is set directly, and updatePriceLabels is what recomputes the create
                // slider's range.
                m.updatePriceLabels();
                float capped = create.getMaxValue();          // 50000 / 10 = 5000 -> 2000
                m.createPrice = 30;
                m.updatePriceLabels();
                float byGold = create.getMaxValue();          // floor(50000 / 30)
                choose(m, "Helmets", "Elf Tiara");
                float notStackable = create.getMaxValue();    // 1666 -> 100
                choose(m, "Regular Items", "Gems");
                // Switches to Sell mode, where the expected cap for Gems is 40.
                Headless.click(Headless.button(root, "Sell"));
                return new float[]{noPrice, capped, byGold, notStackable, create.getMaxValue()};
            });
            // In order: no price 0, price 10 capped at 2000, price 30 limited by gold to 1666, a
            // non-stackable item 100, Gems in Sell mode 40.
            assertArrayEquals(new float[]{0, 2000, 1666, 100, 40}, max);
        } finally {
            h.stop();
        }
    }

    @Test
    void goldCapsBuyingFromSellOffer() throws Exception {
        // The seed lowers the server's gold to 1000 before start, so gold becomes the binding
        // limit.
        Headless h = open(s -> s.player.bank.gold = 1000);
        try {
            MarketWindow m = h.game.market;
            float[] max = h.call(() -> {
                m.selectedItem = ItemType.DRAGON_LEATHER;
                m.selectedSellOffer = new MarketOffer(90, ItemType.DRAGON_LEATHER.id, 5, 300, false);
                // Recomputes the slider ranges from selectedItem and selectedSellOffer, which were
                // set directly instead of through clicks.
                m.updateSliderRanges();
                // floor(1000 / 300) = 3, which is below the offer's 5, so the cap is 3.
                float byGold = m.sellAmountSlider.getMaxValue();
                m.selectedSellOffer = new MarketOffer(91, ItemType.DRAGON_LEATHER.id, 2, 300, false);
                // The offer now holds only 2, which is below the 3 the gold allows, so the cap is
                // 2.
                m.updateSliderRanges();
                return new float[]{byGold, m.sellAmountSlider.getMaxValue()};
            });
            assertArrayEquals(new float[]{3, 2}, max);
        } finally {
            h.stop();
        }
    }

    @Test
    void priceWarningBands() throws Exception {
        Headless h = open(s -> { });
        try {
            MarketWindow m = h.game.market;
            List<String> got = h.call(() -> {
                choose(m, "Creature Products", "Dragon Leather");
                // PriceHistory.trades is static and shared across tests, so it is cleared, leaving
                // 90 and 110 with an average of 100.
                PriceHistory.trades.clear();
                PriceHistory.trades.add(new MarketOffer(0, ItemType.DRAGON_LEATHER.id, 1, 90, false));
                PriceHistory.trades.add(new MarketOffer(0, ItemType.DRAGON_LEATHER.id, 1, 110, false));
                List<String> out = new ArrayList<>();
                // Prices sampled against the average of 100 run from far above it, through the
                // neutral band, to far below it, then 0.
                for (int price : new int[]{160, 150, 130, 120, 100, 80, 70, 50, 40, 0}) {
                    m.createPrice = price;
                    m.updatePriceWarning();
                    // Stays empty when no warning label is present; if several match, the last one
                    // found is kept.
                    String shown = "";
                    for (Label l : Headless.find(m.stage.getRoot(), Label.class))
                        if (WARNINGS.contains(l.getText().toString())) shown = l.getText().toString();
                    out.add(shown);
                }
                out.add(Headless.label(m.stage.getRoot(), "Avg price").getText().toString());
                return out;
            });
            // 160 gives the strong high warning, 150 and 130 the mild one, 120 to 80 none, 70 and
            // 50 the mild low one, 40 the strong low one, and 0 none; the average label reads 100.
            assertEquals(Arrays.asList("WARNING: Price too high!", "High Price!", "High Price!", "", "", "",
                    "Low price!", "Low price!", "WARNING: Price too low!", "", "Avg price: 100"), got);
        } finally {
            h.stop();
        }
    }

    @Test
    void createOfferChecksPriceThenAmountThenItem() throws Exception {
        Headless h = open(s -> { });
        try {
            MarketWindow m = h.game.market;
            List<String> got = h.call(() -> {
                Actor create = Headless.button(m.stage.getRoot(), "Create Offer");
                List<String> out = new ArrayList<>();
                // With nothing set, the price is reported missing first, as plain text rather than
                // a ServerMessage.
                Headless.click(create);
                out.add(h.message());
                m.createPrice = 100;
                // With the price set, the missing amount is reported next.
                Headless.click(create);
                out.add(h.message());
                m.createAmount = 5;
                // With price and amount set, only the item is left missing.
                Headless.click(create);
                out.add(h.message());
                return out;
            });
            assertEquals(Arrays.asList("Please select the offer price.", ServerMessage.PLEASE_SELECT_AMOUNT.text,
                    ServerMessage.PLEASE_SELECT_ITEM.text), got);
        } finally {
            h.stop();
        }
    }

    @Test
    void closesWhenPlayerWalksAway() throws Exception {
        Headless h = open(s -> { });
        try {
            MarketWindow m = h.game.market;
            assertTrue(h.call(m::isShown));
            // Walks the player toward tile 0,0, away from the trader.
            h.run(() -> h.game.walkTo(0, 0));
            h.waitFor(() -> !m.isShown());
            // Once the window is closed, the player must be more than 9 units from the trader and
            // have no current character.
            assertTrue(h.call(() -> Game.distance(Game.getPlayer(), trader(h)) > 9f));
            assertNull(h.call(() -> Game.getPlayer().character));
        } finally {
            h.stop();
        }
    }

    @Test
    void myOffersAndHistoryOpenOneWindowEachAndAgainAfterClosing() throws Exception {
        Headless h = open(s -> { });
        try {
            MarketWindow m = h.game.market;
            // Both buttons are checked the same way, reading historyPanel or myOffersPanel
            // according to the name.
            for (String name : new String[]{"My Offers", "History"}) {
                BasePanel[] panels = h.call(() -> {
                    Actor button = Headless.button(m.stage.getRoot(), name);
                    Headless.click(button);
                    BasePanel first = name.equals("History") ? m.historyPanel : m.myOffersPanel;
                    // A second click must keep the same panel instance rather than open another.
                    Headless.click(button);
                    BasePanel same = name.equals("History") ? m.historyPanel : m.myOffersPanel;
                    // the window's close button
                    Headless.click(Headless.find(first.stage.getRoot(), VisImageButton.class).get(0));
                    BasePanel closed = name.equals("History") ? m.historyPanel : m.myOffersPanel;
                    Headless.click(button);
                    return new BasePanel[]{first, same, closed, name.equals("History") ? m.historyPanel : m.myOffersPanel};
                });
                assertNotNull(panels[0], name);
                assertSame(panels[0], panels[1], name);
                // The first panel is hidden after closing, and its field is expected to be null.
                assertFalse(panels[0].isShown(), name);
                assertNull(panels[2], name);
                // Clicking again after closing must build a new panel that is shown.
                assertNotSame(panels[0], panels[3], name);
                assertTrue(panels[3].isShown(), name);
            }
        } finally {
            h.stop();
        }
    }
}
