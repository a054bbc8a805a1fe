/*
 * Gathers static helpers the panels share: three offer lists and one settings object are held for
 * all callers, server requests go out through the global connection and turn any failure into a
 * log line, and messages are logged and also shown on the game stage when one exists. The blink
 * helpers derive on and off phases from the wall clock, and getColor maps drop rarities to name
 * colours.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helpers the panels share: the market's offer caches, chest requests, on-screen messages, blink
 * timing and the player's interface settings.
 */
public class ChestHelper {
    private static final List<MarketOffer> buyOffers = new ArrayList<>();
    private static final List<MarketOffer> sellOffers = new ArrayList<>();
    private static final List<MarketOffer> ownOffers = new ArrayList<>();
    private static final Settings settings = new Settings();

    /**
     * The getters return the shared lists themselves, not copies, so a change made by one panel is
     * seen by every other.
     */
    public static List<MarketOffer> buyOffers() { return buyOffers; }
    public static List<MarketOffer> sellOffers() { return sellOffers; }
    public static List<MarketOffer> ownOffers() { return ownOffers; }
    public static Settings settings() { return settings; }

    /**
     * Asks the server for the player's own offers.
     */
    public static void requestOffers() {
        // Any exception, including a null server or a failed send, is caught and logged, so
        // callers never see a failure.
        try {
            AppContext.server.connection.send(new OwnOffersRequest());
        } catch (Exception e) {
            logMessage("Offers not requested: " + e.getMessage());
        }
    }

    /**
     * Asks the server to open a chest with its key.
     */
    public static void open(ChestType type) {
        try {
            AppContext.server.connection.send(new ChestOpenRequest(type));
        } catch (Exception e) {
            logMessage("Chest not opened: " + e.getMessage());
        }
    }

    public static String describeItem(ItemType item) {
        return item.category.label + (item.stackable ? ", stackable" : "");
    }

    /**
     * Adds the item's category, level and stacking to a table; compact leaves out the stacking.
     */
    public static void addItemDetails(ItemPreview preview, Table table, Skin skin, boolean compact) {
        // Each line spans two columns and ends its row; the level line appears only when the level
        // is above zero.
        ItemType item = preview.item;
        table.add(new Label("Category: " + item.category.label, skin)).colspan(2).row();
        if (item.level > 0) table.add(new Label("Level: " + item.level, skin)).colspan(2).row();
        if (!compact) table.add(new Label(item.stackable ? "Stackable" : "Not stackable", skin)).colspan(2).row();
    }

    public static void ensureSpritesLoaded() {
        UiFactory.defaultAnimation();
    }

    public static void logMessage(String text) {
        // Logging is skipped while Gdx.app is null.
        if (Gdx.app != null) Gdx.app.log("game", text);
    }

    public static void onPlayerStep() {
        PlayerData player = Game.getPlayer();
        // The int cast binds before the division, so pixel x 100 gives tile 100 / 32 = 3.
        if (Gdx.app != null) Gdx.app.debug("game", "step to " + (int) player.getX() / 32 + "," + (int) player.getY() / 32);
    }

    public static void showMessage(String text, Color color) {
        showMessage(text, color, 3);
    }

    public static void showMessage(String text, Color color, int seconds) {
        logMessage(text);
        // Without a game or a stage the message is only logged.
        if (AppContext.game != null && AppContext.game.getStage() != null)
            AppContext.game.getStage().showMessage(text, color, seconds);
    }

    public static boolean tintsEnabled() {
        return settings.tints.get();
    }

    public static boolean stunBlink() {
        // Switches every 250 ms: millis 0 to 249 give true, 250 to 499 false, a full cycle of half
        // a second.
        return TimeUtils.millis() / 250 % 2 == 0;
    }

    public static boolean slowBlink() {
        // The same pattern at 500 ms, giving a one-second cycle.
        return TimeUtils.millis() / 500 % 2 == 0;
    }

    public static Color getColor(DropTable.Rarity rarity) {
        switch (rarity) {
            case EVERY: case EVERY_OTHER: case CHEST_VERY_COMMON: return Color.WHITE;
            case COMMON: case CHEST_COMMON: case CREATURE_PRODUCT_COMMON: return Color.GREEN;
            case UNCOMMON: case CHEST_UNCOMMON: return Color.SKY;
            case NOT_THAT_RARE: case SEMI_RARE: case CREATURE_PRODUCT_RARE: case CHEST_BOSS_NOT_THAT_RARE: return Color.VIOLET;
            // Every rarity not listed above, such as RARE or VERY_RARE used by chests, is shown in
            // gold.
            default: return Color.GOLD;
        }
    }

    public static class Settings {
        /**
         * AtomicBoolean lets these flags be read and set from any thread.
         */
        public final AtomicBoolean showSellableGemWarning = new AtomicBoolean(true);
        public final AtomicBoolean tints = new AtomicBoolean(true);
    }
}
