package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * The client starts, connected to the game server, with the player and the npcs in the world.
 */
class GameTest {
    @Test
    void startsWithWorldAndConnection() throws Exception {
        Headless h = Headless.start();
        try {
            assertEquals(ConnectionState.CONNECTED, AppContext.server.state);
            assertEquals("Player", h.call(() -> Game.getPlayer().getName()));
            assertEquals(3, h.game.npcs.size());
            assertNotNull(Headless.button(h.game.getStage().getRoot(), "Quests"));
        } finally {
            h.stop();
        }
    }
}
