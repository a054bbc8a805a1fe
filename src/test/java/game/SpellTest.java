/*
 * Checks that Spell.fromId finds a spell by id and returns null for an unknown id, spot-checks the
 * strike, attack, area and ballOnly categories, and checks that DETONATION has THUNDERSTORM's mana
 * cost and cooldown.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Spell lookup and categories. */
class SpellTest {
    @Test
    void fromIdFindsByCode() {
        assertSame(Spell.DETONATION, Spell.fromId(47));
        assertNull(Spell.fromId(9999));
    }

    @Test
    void categories() {
        assertTrue(Spell.FIRE_BALL.isStrike() && Spell.FIRE_BALL.isAttack());
        // ballOnly is true for FIRE_BALL only when passed true, and false for FIRE_STRIKE even
        // then.
        assertTrue(Spell.FIRE_BALL.ballOnly(true));
        assertFalse(Spell.FIRE_BALL.ballOnly(false));
        assertFalse(Spell.FIRE_STRIKE.ballOnly(true));
        assertTrue(Spell.DEFY.isArea());
        assertFalse(Spell.DEFY.isAttack());
        assertFalse(Spell.HEAL_STORM.isAttack());
        assertTrue(Spell.ENERGY_WAVE.isAttack() && Spell.ENERGY_WAVE.isArea());
        assertFalse(Spell.ARROW_STORM.isArea() || Spell.ARROW_STORM.isStrike());
    }

    @Test
    void detonationCopiesThunderstorm() {
        assertEquals(Spell.THUNDERSTORM.manaCost, Spell.DETONATION.manaCost);
        assertEquals(Spell.THUNDERSTORM.cooldown, Spell.DETONATION.cooldown);
    }
}
