/*
 * Opens the offline trainer's panel by opening each TRAINER NPC and reads its stage through
 * helpers that collect label texts and a dialog's slider maximum. The tests buy two hours with
 * gold and check the labels that change with the answer, check the hour caps of the gold and gem
 * dialogs as the training time grows, check the refusal to train with no training time, and check
 * that a refresh without a trainer leaves the panel hidden.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The offline trainer's panel, buying training hours, and the rules of the hour slider.
 */
class OfflineTrainingTest {
    static Group open(Headless h) throws Exception {
        // Every NPC whose npc is TRAINER is opened; the root returned is the training screen's
        // stage.
        return h.call(() -> {
            for (NpcCharacter npcCharacter : h.game.npcs)
                if (npcCharacter.npc == Npc.TRAINER) h.game.openNpc(npcCharacter);
            return h.game.trainingScreen.stage.getRoot();
        });
    }

    static List<String> texts(Group root) {
        List<String> texts = new ArrayList<>();
        for (Label label : Headless.find(root, Label.class)) texts.add(label.getText().toString());
        return texts;
    }

    /** Clicks the button and returns the maximum of the slider of the dialog it opened. */
    static float sliderMax(Headless h, Group root, String button) throws Exception {
        return h.call(() -> {
            Headless.click(Headless.button(root, button));
            List<Slider> sliders = Headless.find(root, Slider.class);
            // Takes the last slider found, which is expected to belong to the dialog the click
            // just opened.
            return sliders.get(sliders.size() - 1).getMaxValue();
        });
    }

    @Test
    void buyingHoursWithGoldUpdatesLabels() throws Exception {
        Headless h = Headless.start();
        try {
            Group root = open(h);
            List<String> shown = h.call(() -> texts(root));
            // The seeded account shows 30, 130,000 and 120 minutes of training time.
            assertTrue(shown.containsAll(List.of("30", "130,000", Format.formatTime(120 * 60L))), shown.toString());

            assertEquals(6f, sliderMax(h, root, "Buy With Gold"));
            h.run(() -> {
                Headless.find(root, Slider.class).get(0).setValue(2);
                // Two hours cost 40,000, which is 20,000 per hour.
                assertTrue(texts(root).contains("Price: 40,000"));
                Headless.click(Headless.button(root, "Buy"));
            });
            // Gold drops from 130,000 to 90,000 when the answer arrives, and training time grows
            // from 120 to 240 minutes.
            h.waitFor(() -> texts(root).contains("90,000"));
            assertTrue(h.call(() -> texts(root)).contains(Format.formatTime(240 * 60L)));
        } finally {
            h.stop();
        }
    }

    @Test
    void hourCapsAndTrainingWithoutTime() throws Exception {
        Headless h = Headless.start(s -> s.player.trainingMinutes = 0);
        try {
            Group root = open(h);
            // With no training time the gem dialog allows up to 24 hours, while the gold dialog
            // has its own cap of 6.
            assertEquals(24f, sliderMax(h, root, "Buy with Gems"));
            assertEquals(6f, sliderMax(h, root, "Buy With Gold"));
            h.run(() -> Game.getPlayer().trainingMinutes = 1150);
            // A day is 1440 minutes; 1440 - 1150 = 290 minutes is 4.8 hours, which floors to 4.
            assertEquals(4f, sliderMax(h, root, "Buy With Gold"));
            h.run(() -> Game.getPlayer().trainingMinutes = 24 * 60 + 30);
            // 24 * 60 + 30 is already past a full day, so no hours are left to buy with gold.
            assertEquals(0f, sliderMax(h, root, "Buy With Gold"));

            h.run(() -> Headless.click(Headless.button(root, "Train Offline")));
            // The seed set zero minutes; the refusal is polled because it arrives after the click.
            h.waitFor(() -> "You don't have any training time.".equals(h.message()));
        } finally {
            h.stop();
        }
    }

    @Test
    void refreshWithoutTrainerLeavesThePanelClosed() throws Exception {
        Headless h = Headless.start();
        try {
            assertFalse(h.call(() -> {
                // With no current character and a refresh pending, refresh must not show the
                // panel.
                Game.getPlayer().character = null;
                Game.getPlayer().needsRefresh = true;
                h.game.trainingScreen.refresh();
                return h.game.trainingScreen.isShown();
            }));
        } finally {
            h.stop();
        }
    }
}
