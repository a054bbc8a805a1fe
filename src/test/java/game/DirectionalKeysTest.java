/*
 * Checks that the key for a facing is the base key plus the direction's name, and that a null
 * direction falls back to the down key.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Sprite key per facing direction. */
class DirectionalKeysTest {
    @Test
    void keyForEachDirection() {
        DirectionalKeys keys = new DirectionalKeys("Bat", "bat", 12, 32, 32, 0);
        assertEquals("batUp", keys.getKeyFor(Direction.UP));
        assertEquals("batLeft", keys.getKeyFor(Direction.LEFT));
        assertEquals("batRight", keys.getKeyFor(Direction.RIGHT));
        assertEquals("batDown", keys.getKeyFor(Direction.DOWN));
        assertEquals("batDown", keys.getKeyFor(null));
    }
}
