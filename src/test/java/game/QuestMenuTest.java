/*
 * Opens the quest menu from the menu bar's Quests button, after resetting the static tab memory,
 * and works its tabs on the game thread. Missions must be the first tab; collecting and cancelling
 * go through a confirm dialog answered Yes, after which the missions, mission points and tab
 * memory are checked. The Tasks rows show progress and status, and Restart appears only for a
 * premium player with fewer than three restarts of a completed task. Clicking a chest in the
 * Chests tab lowers both counts shown.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.custom.PercentDoubleTextProgressBar;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The quest menu opened from the menu bar: tab memory, Missions (collect / cancel), Tasks
 * (rows, restart) and Chests (open a chest).
 */
class QuestMenuTest {
    static Headless open(java.util.function.Consumer<StandInGameServer> seed) throws Exception {
        // activeTab is static and stays set between tests, so it is cleared to make the menu open
        // on its default tab.
        QuestMenu.activeTab = null;
        Headless h = Headless.start(seed);
        h.run(() -> Headless.click(Headless.button(h.game.getStage().getRoot(), "Quests")));
        return h;
    }

    /** Call on the game thread. */
    static List<String> texts(Group root) {
        List<String> texts = new ArrayList<>();
        for (Label label : Headless.find(root, Label.class)) texts.add(label.getText().toString());
        return texts;
    }

    /**
     * A button counts only if its text matches exactly and it is visible, so hidden buttons with
     * the same text are ignored.
     */
    static boolean visible(Group root, String text) {
        for (TextButton button : Headless.find(root, TextButton.class))
            if (button.getText().toString().equals(text) && button.isVisible()) return true;
        return false;
    }

    /** Clicks a button of the quest window, then answers its confirm dialog with Yes. */
    static void confirm(Headless h, String button) throws Exception {
        h.run(() -> Headless.click(Headless.button(h.game.questWindow, button)));
        // Answered in a separate run, so the dialog has been built in an earlier frame.
        h.run(() -> Headless.answer(h.game.getStage(), "Yes"));
        // Waits until the Yes button is gone, meaning the dialog has closed.
        h.waitFor(() -> !visible(h.game.getStage().getRoot(), "Yes"));
    }

    @Test
    void missionsFirstThenCollectAndCancelThroughConfirm() throws Exception {
        Headless h = open(s -> { });
        try {
            assertEquals("Missions", QuestMenu.activeTab);
            String first = h.call(() -> Game.getPlayer().missions.get(0).getName());
            assertTrue(h.call(() -> visible(h.game.questWindow, "Collect") && visible(h.game.questWindow, "Cancel")));

            confirm(h, "Collect");
            // Collecting brings the player to 4 mission points and removes the Collect button.
            h.waitFor(() -> Game.getPlayer().missionPoints == 4 && !visible(h.game.questWindow, "Collect"));

            assertTrue(h.call(() -> texts(h.game.questWindow)).contains(first));
            confirm(h, "Cancel");
            // Cancelling leaves two missions, and the cancelled mission's name disappears from the
            // window.
            h.waitFor(() -> Game.getPlayer().missions.size() == 2);
            h.waitFor(() -> !texts(h.game.questWindow).contains(first));

            h.run(() -> Headless.click(Headless.button(h.game.questWindow, "Tasks")));
            // Quests is clicked again after choosing Tasks, and the menu must come back on Tasks
            // with its button checked.
            h.run(() -> Headless.click(Headless.button(h.game.getStage().getRoot(), "Quests")));
            assertEquals("Tasks", QuestMenu.activeTab);
            assertTrue(h.call(() -> Headless.button(h.game.questWindow, "Tasks").isChecked()));
        } finally {
            h.stop();
        }
    }

    @Test
    void taskRowsAndRestartOfCompletedTask() throws Exception {
        Headless h = open(s -> { });
        try {
            // the bars show the progress as soon as the tab opens, before any later refresh
            assertEquals(40f, h.call(() -> {
                Headless.click(Headless.button(h.game.questWindow, "Tasks"));
                return Headless.find(h.game.questWindow, PercentDoubleTextProgressBar.class).get(0).getValue();
            }));
            List<String> rows = h.call(() -> texts(h.game.questWindow));
            assertTrue(rows.containsAll(List.of("Bats (0/3)", "(Completed) Larvae (1/3)", "(Fight Boss) Skeletons (0/3)")), rows.toString());

            confirm(h, "Restart");
            // Restarting the completed Larvae task raises its count from 1/3 to 2/3 and makes it
            // active again.
            h.waitFor(() -> texts(h.game.questWindow).contains("Larvae (2/3)"));
            assertFalse(h.call(() -> visible(h.game.questWindow, "Restart")));
            assertEquals(TaskStatus.ACTIVE, h.call(() -> Game.getPlayer().getProgress(TaskType.TASK_LARVAE).status));
        } finally {
            h.stop();
        }
    }

    @Test
    void restartOnlyForPremiumWithFewerThanThreeRestarts() throws Exception {
        // The seed makes the player non-premium, so Restart must stay hidden even for the
        // completed task.
        Headless h = open(s -> s.player.premium = false);
        try {
            h.run(() -> Headless.click(Headless.button(h.game.questWindow, "Tasks")));
            assertTrue(h.call(() -> texts(h.game.questWindow)).contains("(Completed) Larvae (1/1)"));
            assertFalse(h.call(() -> visible(h.game.questWindow, "Restart")));

            assertFalse(h.call(() -> {
                // Premium with 3 restarts is still refused, so the limit is below three.
                Game.getPlayer().premium = true;
                Game.getPlayer().getProgress(TaskType.TASK_LARVAE).restarts = 3;
                // updateTasks rebuilds the rows from the changed fields without waiting for a
                // server answer.
                h.game.questMenu.updateTasks();
                return visible(h.game.questWindow, "Restart");
            }));
        } finally {
            h.stop();
        }
    }

    @Test
    void chestClickOpensChestAndCountsDrop() throws Exception {
        Headless h = open(s -> { });
        try {
            h.run(() -> Headless.click(Headless.button(h.game.questWindow, "Chests")));
            List<ImageTextButton> cells = h.call(() -> Headless.find(h.game.questWindow, ImageTextButton.class));
            // The seed gives 2 chests and 1 key, shown in the first two cells.
            assertEquals("2", h.call(() -> cells.get(0).getText().toString()));
            assertEquals("1", h.call(() -> cells.get(1).getText().toString()));

            h.run(() -> Headless.click(cells.get(0)));
            // Opening a chest uses one of each, so both counts drop by one once the answer
            // arrives.
            h.waitFor(() -> {
                List<ImageTextButton> now = Headless.find(h.game.questWindow, ImageTextButton.class);
                return now.get(0).getText().toString().equals("1") && now.get(1).getText().toString().equals("0");
            });
        } finally {
            h.stop();
        }
    }
}
