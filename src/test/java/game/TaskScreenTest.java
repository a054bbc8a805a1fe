/*
 * Drives the task giver's board on a headless client connected to the seeded server. open opens
 * the panel of the Npc.BRUCE character, and the helpers read labels and button colours or click
 * buttons on the game thread through Headless.call and Headless.run. The first test checks the
 * tier headings, the colour for each task state, and the Collect, Cancel and Start round trips.
 * Each round trip waits for the server's answer to recolour the button. The second test checks the
 * details of a collected tier-zero task and which tasks offer Start.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The task giver's board: tiers, status colours, the details window, and Start / Collect /
 * Cancel through the stand-in server.
 */
class TaskScreenTest {
    /**
     * Looks through the game's npcs on the game thread, opens the one whose npc is BRUCE and
     * returns the panel's root.
     */
    static Group open(Headless h) throws Exception {
        return h.call(() -> {
            for (NpcCharacter npcCharacter : h.game.npcs)
                if (npcCharacter.npc == Npc.BRUCE) h.game.openNpc(npcCharacter);
            return root(h);
        });
    }

    /** The panel's stage root; call on the game thread. */
    static Group root(Headless h) {
        return h.game.taskScreen.stage.getRoot();
    }

    static Color colour(Headless h, String task) throws Exception {
        // The colour is copied so that the value compared off the game thread cannot change with
        // the actor.
        return h.call(() -> new Color(Headless.button(root(h), task).getColor()));
    }

    static List<String> texts(Group root) {
        List<String> texts = new ArrayList<>();
        for (Label label : Headless.find(root, Label.class)) texts.add(label.getText().toString());
        return texts;
    }

    static void click(Headless h, String text) throws Exception {
        h.run(() -> Headless.click(Headless.button(root(h), text)));
    }

    @Test
    void boardShowsTiersAndStatusesAndTaskButtonsAct() throws Exception {
        // Two task points keep the player under tier zero's cap of 10, so tier-zero tasks can
        // still be started.
        Headless h = Headless.start(s -> s.player.taskPoints = 2);
        try {
            Group root = open(h);
            List<String> shown = h.call(() -> texts(root));
            int zero = shown.indexOf("Tier 0 - Beginner"), one = shown.indexOf("Tier 1 - Novice");
            assertTrue(zero >= 0 && one > zero, shown.toString());
            // The colours follow the seeded progress: Bats is active, Larvae completed, Skeletons
            // collected, and Regular Elves has no progress.
            assertEquals(Color.SKY, colour(h, "Bats"));
            assertEquals(Color.YELLOW, colour(h, "Larvae"));
            assertEquals(Color.GREEN, colour(h, "Skeletons"));
            assertEquals(Color.WHITE, colour(h, "Regular Elves"));
            assertEquals(Palette.LOCKED, colour(h, "Dwarf Mage"));

            click(h, "Larvae");
            click(h, "Collect");
            // The answer arrives asynchronously, so the test polls until green, the colour of a
            // collected task.
            h.waitFor(() -> Headless.button(root(h), "Larvae").getColor().equals(Color.GREEN));

            click(h, "Bats");
            click(h, "Cancel");
            // Cancel asks for confirmation first, and only the Yes answer sends the request.
            h.run(() -> Headless.answer(h.game.taskScreen.stage, "Yes"));
            h.waitFor(() -> Headless.button(root(h), "Bats").getColor().equals(Color.WHITE));
            // Reads the server's player under the same lock that request handling holds.
            synchronized (h.server) {
                assertEquals(TaskStatus.CANCELLED, h.server.player.getProgress(TaskType.TASK_BATS).status);
            }

            click(h, "Bats");
            // Bats was the only active task and is now cancelled, so starting it again is allowed
            // and turns it sky blue.
            click(h, "Start");
            h.waitFor(() -> Headless.button(root(h), "Bats").getColor().equals(Color.SKY));
        } finally {
            h.stop();
        }
    }

    @Test
    void detailsOfTierZeroTaskAndAvailability() throws Exception {
        // The first seeded task is Bats, so this leaves no task active.
        Headless h = Headless.start(s -> s.player.tasks.get(0).status = TaskStatus.CANCELLED);
        try {
            open(h);
            click(h, "Skeletons");
            List<String> shown = h.call(() -> texts(root(h)));
            // For the tier-zero Skeletons task the details show level 1, the 10-point cap and the
            // tier's 100 kills.
            assertTrue(shown.containsAll(List.of("Requirements", "Level: 1", "Task Points: 0", "Max Points Allowed: 10",
                    "Amount to kill: 100", "No boss.")), shown.toString());
            StringBuilder targets = new StringBuilder();
            for (MonsterType m : TaskType.TASK_SKELETONS.monsters)
                targets.append(targets.length() == 0 ? "" : ", ").append(m.stats.name);
            assertTrue(shown.contains(targets.toString()), shown.toString());
            // A collected task offers no action button.
            assertFalse(h.call(() -> hasButton(root(h), "Start") || hasButton(root(h), "Cancel") || hasButton(root(h), "Collect")));

            // The count of Start buttons rises by one for each startable task opened: one after
            // the cancelled Bats, then two after Regular Elves.
            click(h, "Bats"); // CANCELLED
            assertEquals(1, h.call(() -> starts(root(h))));
            click(h, "Regular Elves"); // no progress
            assertEquals(2, h.call(() -> starts(root(h))));
        } finally {
            h.stop();
        }
    }

    static long starts(Group root) {
        return Headless.find(root, TextButton.class).stream().filter(b -> b.getText().toString().equals("Start")).count();
    }

    /**
     * Headless.button fails with an AssertionError when no button has the text, and that is turned
     * into false here.
     */
    static boolean hasButton(Group root, String text) {
        try {
            Headless.button(root, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
