/*
 * Checks that ServerMessage.fromCode maps a known code to its constant, returns null for an
 * unknown code, and returns each constant for its own code.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Server message lookup by code. */
class ServerMessageTest {
    @Test
    void fromCodeFindsByCode() {
        assertSame(ServerMessage.HEAL_TARGET_REQUIRED, ServerMessage.fromCode(200411));
        assertNull(ServerMessage.fromCode(-1));
    }

    @Test
    void everyMessageIsFoundByItsOwnCode() {
        // Fails if two constants share a code, because fromCode would then return the other
        // constant for one of them.
        for (ServerMessage message : ServerMessage.values())
            assertSame(message, ServerMessage.fromCode(message.code));
    }
}
