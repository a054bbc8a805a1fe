/*
 * Sends requests through the client's own ChestHelper code and waits for the answers to be applied
 * to the player. Opening the seeded chest once lowers the chest count on both the server and the
 * player, and a second open without a key shows the refusal text. A MessageUpdate with a code that
 * matches no ServerMessage leaves the last message on screen.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Requests sent by the client's own code change the stand-in's world and the
 * answers reach the player; refusals show their ServerMessage text.
 */
class ServerConnectionTest {
    static final ChestType CHEST = ChestType.CHEST_TYPE_2; // seeded with 2 chests and 1 key

    static int count(Headless h, int itemId) throws Exception {
        return h.call(() -> Game.getPlayer().inventory.getCount(itemId));
    }

    @Test
    void openingChestChangesServerAndPlayerThenRefusalShowsMessage() throws Exception {
        Headless h = Headless.start();
        try {
            h.run(() -> ChestHelper.open(CHEST));
            // The key count reaching 0 shows that the answer has been applied on the client.
            h.waitFor(() -> Game.getPlayer().inventory.getCount(CHEST.secondaryItemId) == 0);
            // The 2 seeded chests drop to 1.
            assertEquals(1, count(h, CHEST.itemId));
            // Reads the server's inventory while holding h.server's monitor.
            synchronized (h.server) {
                assertEquals(1, h.server.player.inventory.getCount(CHEST.itemId));
            }

            h.run(() -> ChestHelper.open(CHEST));
            // With no key left, the request is refused with the empty-chest text and the chest
            // count stays at 1.
            h.waitFor(() -> "This is empty.".equals(h.message()));
            assertEquals(1, count(h, CHEST.itemId));
        } finally {
            h.stop();
        }
    }

    @Test
    void unknownMessageCodeShowsNothing() throws Exception {
        Headless h = Headless.start();
        try {
            h.run(() -> new MessageUpdate(ServerMessage.THIS_CHEST_IS_EMPTY.code).apply(Game.getPlayer()));
            // Code 999999 matches no ServerMessage, so the empty-chest text from the line before
            // must still be shown.
            h.run(() -> new MessageUpdate(999999).apply(Game.getPlayer()));
            assertEquals("This is empty.", h.message());
        } finally {
            h.stop();
        }
    }
}
