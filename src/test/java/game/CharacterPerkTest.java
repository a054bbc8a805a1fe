/*
 * Checks, for one perk of each of four kinds, the full description and the shorter type name; for
 * CRITICAL both texts are the same.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Perk texts per category. */
class CharacterPerkTest {
    /**
     * The type name is the text the character panel's perk buttons end with, which
     * CharacterPanelTest matches on.
     */
    @Test
    void descriptionAndTypeName() {
        assertEquals("Melee Skills", CharacterPerk.SKILL_MELEE.getDescription());
        assertEquals("Melee", CharacterPerk.SKILL_MELEE.getTypeName());
        assertEquals("Fire Protection", CharacterPerk.PROTECTION_FIRE.getDescription());
        assertEquals("Fire", CharacterPerk.PROTECTION_FIRE.getTypeName());
        assertEquals("Mana Drain", CharacterPerk.MANA_DRAIN.getDescription());
        assertEquals("Mana", CharacterPerk.MANA_DRAIN.getTypeName());
        assertEquals("Critical", CharacterPerk.CRITICAL.getDescription());
        assertEquals("Critical", CharacterPerk.CRITICAL.getTypeName());
    }
}
