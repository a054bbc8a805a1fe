/*
 * Checks that MonsterRegistry.registerMonsters fills the stats of every monster type, with a
 * display name and a sprite key that differ from the constant's name.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** registerMonsters fills each monster's label and sprite key. */
class MonsterRegistryTest {
    @Test
    void fillsLabelAndSpriteKeyApartFromConstantName() {
        // Clearing every stats field first proves that this call filled them, not an earlier one.
        for (MonsterType m : MonsterType.values()) m.stats = null;
        MonsterRegistry.registerMonsters();
        assertEquals("Ice Insights", MonsterType.ICE_INSIGHT.stats.name);
        assertEquals("knowledgeOfIce", MonsterType.ICE_INSIGHT.stats.description);
        for (MonsterType m : MonsterType.values()) assertNotNull(m.stats, m.name());
    }
}
