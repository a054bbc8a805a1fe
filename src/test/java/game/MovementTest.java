/*
 * Runs movement and drawing code on the game thread of a Headless harness. It checks that a
 * monster following two path nodes frame by frame ends on the last tile, that the poison tint
 * follows the target's id, that a monster without a template is placed at its own position with a
 * width of 32, that walkTo builds a diagonal-first path and the player arrives on the clicked
 * tile, and that a melee level-up of the player produces a message. Positions are pixels at 32 per
 * tile, so tile n is written n << 5.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Walking along path nodes, the tints of characters, and the path a clicked tile gives.
 */
class MovementTest {
    @Test
    void twoNodePathWalkedFrameByFrameEndsOnLastTile() throws Exception {
        Headless h = Headless.start();
        try {
            float[] end = h.call(() -> {
                Monster walker = new Monster();
                // 2 << 5 = 64 and 3 << 5 = 96 place the walker on tile 2,3.
                walker.setPosition(2 << 5, 3 << 5);
                walker.path.add(new PathNode(3, 3, 0.3));
                walker.path.add(new PathNode(4, 4, 0.3));
                // Called after filling the path, so the walker picks up its new nodes before
                // advancing.
                walker.onPathChanged();
                // At most 200 frames of 1/60 s, about 3.3 seconds, so the loop ends even if the
                // walker never stops.
                for (int frame = 0; frame < 200 && walker.isMoving(); frame++)
                    MovementHandler.advanceMovement(walker, 1 / 60f);
                // isMoving is returned as 1 or 0 so that a single float array carries all three
                // results.
                return new float[]{walker.isMoving() ? 1 : 0, walker.getX(), walker.getY()};
            });
            assertEquals(0, end[0]);
            assertEquals(4 * 32f, end[1]);
            assertEquals(4 * 32f, end[2]);
        } finally {
            h.stop();
        }
    }

    @Test
    void poisonTargetIsTintedAndOthersAreWhite() throws Exception {
        Headless h = Headless.start();
        try {
            Color[] tints = h.call(() -> {
                // The tints setting is switched on, so updateCharacter applies tints at all.
                ChestHelper.settings().tints.set(true);
                PlayerData target = new PlayerData(), same = new PlayerData(), other = new PlayerData();
                // same is a different object from target with the same id, so the tint is expected
                // to follow the id rather than the object.
                target.id = same.id = 7;
                other.id = 8;
                Game.getPlayer().poisonTarget = target;
                CombatUtils.updateCharacter(same, h.game.batch);
                CombatUtils.updateCharacter(other, h.game.batch);
                // Copies are taken, so the returned values are fixed at this point.
                return new Color[]{new Color(same.getTint()), new Color(other.getTint())};
            });
            assertEquals(Palette.poisonTint, tints[0]);
            assertEquals(Color.WHITE, tints[1]);
        } finally {
            h.stop();
        }
    }

    @Test
    void monsterWithoutTemplateIsDrawnAtItsPosition() throws Exception {
        Headless h = Headless.start();
        try {
            float[] at = h.call(() -> {
                Monster monster = new Monster();
                // 5 << 5 = 160 and 6 << 5 = 192, which are tiles 5 and 6.
                monster.setPosition(5 << 5, 6 << 5);
                CombatUtils.updateCharacter(monster, h.game.batch);
                return new float[]{monster.getX(), monster.getY(), monster.getWidth()};
            });
            assertEquals(5 * 32f, at[0]);
            assertEquals(6 * 32f, at[1]);
            assertEquals(32f, at[2]);
        } finally {
            h.stop();
        }
    }

    @Test
    void walkToGivesDiagonalFirstPathEndingOnClickedTile() throws Exception {
        Headless h = Headless.start();
        try {
            List<String> path = h.call(() -> {
                PlayerData p = Game.getPlayer();
                p.setPosition(12 << 5, 8 << 5);
                // From tile 12,8 to 15,10 is 3 across and 2 down, so two diagonal steps reach
                // 14,10 and one straight step reaches 15,10.
                h.game.walkTo(15, 10);
                List<String> nodes = new ArrayList<>();
                for (PathNode n : p.path) nodes.add(n.tileX + "," + n.tileY);
                return nodes;
            });
            assertEquals(List.of("13,9", "14,10", "15,10"), path);
            // Waits for the walk to finish over later frames, then checks that the player stands
            // exactly on the clicked tile.
            h.waitFor(() -> !Game.getPlayer().isMoving());
            assertEquals(15 * 32f, h.call(() -> Game.getPlayer().getX()));
            assertEquals(10 * 32f, h.call(() -> Game.getPlayer().getY()));
        } finally {
            h.stop();
        }
    }

    @Test
    void skillLevelUpOfThePlayerIsAnnounced() throws Exception {
        Headless h = Headless.start();
        try {
            String shown = h.call(() -> {
                PlayerData next = new PlayerData();
                // The update carries the player's own id and a melee skill one above the current
                // one.
                next.id = Game.getPlayer().id;
                next.skills.melee = Game.getPlayer().skills.melee + 1;
                new PlayerUpdate(next).apply(Game.getPlayer());
                return h.message();
            });
            // The seeded melee skill is 60, so the new level is 61.
            assertEquals("You advanced to melee 61", shown);
        } finally {
            h.stop();
        }
    }
}
