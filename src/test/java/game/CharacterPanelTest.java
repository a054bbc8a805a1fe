/*
 * Tests the character panel with the headless harness. Each test starts the game against the test
 * game server, drives the panel on the game thread by clicking its tab buttons, and reads back
 * bars, labels and colours. The helpers find a perk button by the end of its label and a slot's
 * value as the label right after its name label. Every test stops the harness in finally, so the
 * next start finds the server port and VisUI released.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.custom.PercentTextProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.custom.TextProgressBar;
import com.badlogic.gdx.utils.SnapshotArray;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The character sheet.
 */
class CharacterPanelTest {
    /**
     * Builds a fresh table on the game thread and fills it from the panel, so a test can inspect
     * the tab contents apart from the character window.
     */
    private static Table populate(Headless h) throws Exception {
        return h.call(() -> {
            Table table = new Table();
            h.game.characterPanel.populate(table);
            return table;
        });
    }

    /** The perk button whose label ends with the perk's type name. */
    private static ImageTextButton perk(Group root, String typeName) {
        // Walks every ImageTextButton under root in tree order; the first whose text ends with
        // typeName wins, so "Speed" matches any label ending in it.
        for (ImageTextButton b : Headless.find(root, ImageTextButton.class))
            if (b.getText().toString().endsWith(typeName)) return b;
        throw new AssertionError("no perk " + typeName);
    }

    /** The value shown next to a slot's name, with its colour. */
    private static String slot(Group root, String name) {
        for (Label l : Headless.find(root, Label.class)) {
            // The value label is the next child of the same parent as the name label; the index
            // check stops a name label that is the last child of its row from reading past the
            // end.
            SnapshotArray<Actor> row = l.getParent().getChildren();
            int i = row.indexOf(l, true);
            if (l.getText().toString().equals(name) && i + 1 < row.size && row.get(i + 1) instanceof Label) {
                Label value = (Label) row.get(i + 1);
                return value.getText() + " " + colour(value.getColor());
            }
        }
        throw new AssertionError("no slot value " + name);
    }

    private static String colour(Color c) {
        // Compared with equals, so a copy with the same components still gets a name; any other
        // colour falls back to Color.toString.
        for (Color named : new Color[]{Color.LIME, Color.GRAY, Color.DARK_GRAY})
            if (named.equals(c)) return named == Color.LIME ? "LIME" : named == Color.GRAY ? "GRAY" : "DARK_GRAY";
        return c.toString();
    }

    @Test
    void perkButtonTogglesChargingType() throws Exception {
        Headless h = Headless.start();
        try {
            // The Character button opens the window and Charging picks its tab; the Speed perk
            // starts active and is drawn green.
            Group window = h.game.characterWindow;
            h.run(() -> {
                Headless.click(Headless.button(h.game.getStage().getRoot(), "Character"));
                Headless.click(Headless.button(window, "Charging"));
            });
            assertEquals(Color.GREEN, h.call(() -> perk(window, "Speed").getColor()));
            // Clicking the perk opens a confirmation dialog, and Yes confirms the change.
            h.run(() -> {
                Headless.click(perk(window, "Speed"));
                Headless.answer(h.game.getStage(), "Yes");
            });
            // the stand-in's ChargingUpdate raises chargingChanged and the tab is rebuilt
            h.waitFor(() -> perk(window, "Speed").getColor().equals(Color.DARK_GRAY));
            // The server's own player record must show the change too, not only the client's copy.
            assertFalse(h.server.player.charging.getCharging(CharacterPerk.SPEED).active);
        } finally {
            h.stop();
        }
    }

    @Test
    void fragLimits() throws Exception {
        Headless h = Headless.start();
        try {
            Table table = populate(h);
            List<Float> got = h.call(() -> {
                Headless.click(Headless.button(table, "Pvp"));
                PlayerData p = Game.getPlayer();
                List<Float> out = new ArrayList<>();
                // Each row is {fragLimitBonus, fragLimitBoost, warMode}; refresh runs after each
                // change so the bars pick up the new maxima.
                boolean[][] cases = {{false, false, false}, {true, false, false}, {false, true, false},
                        {true, true, false}, {false, false, true}, {true, false, true}};
                for (boolean[] c : cases) {
                    p.fragLimitBonus = c[0];
                    p.fragLimitBoost = c[1];
                    p.warMode = c[2];
                    h.game.characterPanel.refresh();
                    // the three frag bars come first, the task bars after them
                    for (TextProgressBar bar : Headless.find(table, TextProgressBar.class).subList(0, 3))
                        out.add(bar.getMaxValue());
                }
                return out;
            });
            // Three maxima per case: base 3, 5, 10; bonus, boost or war mode alone gives 6, 10,
            // 20; bonus and boost together do not stack past that; bonus with war mode doubles
            // again to 12, 20, 40.
            assertEquals(Arrays.asList(3f, 5f, 10f, 6f, 10f, 20f, 6f, 10f, 20f, 6f, 10f, 20f, 6f, 10f, 20f, 12f, 20f, 40f), got);
        } finally {
            h.stop();
        }
    }

    @Test
    void taskBarCountsKillsOfTheTaskGoal() throws Exception {
        Headless h = Headless.start();
        try {
            Table table = populate(h);
            assertEquals("300 / 750", h.call(() -> {
                // Switches the first task to TASK_DWARVES with 300 kills; the fourth
                // TextProgressBar is the first task bar, after the three frag bars, and it shows
                // kills over that task's goal of 750.
                TaskProgress first = Game.getPlayer().getTasks().get(0);
                first.type = TaskType.TASK_DWARVES;
                first.killed = 300;
                Headless.click(Headless.button(table, "Pvp"));
                h.game.characterPanel.refresh();
                return Headless.find(table, TextProgressBar.class).get(3).getText();
            }));
        } finally {
            h.stop();
        }
    }

    @Test
    void chargingSlotColoursAndFormats() throws Exception {
        Headless h = Headless.start();
        try {
            Table table = populate(h);
            List<String> got = h.call(() -> {
                Headless.click(Headless.button(table, "Charging"));
                // Read with every charging type active: Speed and Skill Melee show flat bonuses in
                // LIME, Protection Fire a percentage in DARK_GRAY, and the two critical slots
                // percentages in LIME.
                List<String> out = new ArrayList<>(Arrays.asList(slot(table, "Speed"), slot(table, "Skill Melee"),
                        slot(table, "Protection Fire"), slot(table, "Critical"), slot(table, "Critical Chance:")));
                // With allActive off, clicking the tab again rebuilds it: Speed turns from LIME to
                // GRAY while Protection Fire stays DARK_GRAY.
                Game.getPlayer().charging.allActive = false;
                Headless.click(Headless.button(table, "Charging"));
                out.add(slot(table, "Speed"));
                out.add(slot(table, "Protection Fire"));
                return out;
            });
            assertEquals(Arrays.asList("+ 20 LIME", "+3 LIME", "5% DARK_GRAY", "10% LIME", "5% LIME",
                    "+ 20 GRAY", "5% DARK_GRAY"), got);
        } finally {
            h.stop();
        }
    }

    @Test
    void energyBarColours() throws Exception {
        Headless h = Headless.start();
        try {
            Table table = populate(h);
            List<Color> got = h.call(() -> {
                PlayerData p = Game.getPlayer();
                List<Color> out = new ArrayList<>();
                // Each row is {energyBoosted, energy}; the Stats tab is rebuilt for each row, and
                // the first PercentTextProgressBar's colour is copied because getColor returns the
                // bar's own mutable Color.
                Object[][] cases = {{true, 0}, {false, 0}, {false, 54000}, {false, 54001}};
                for (Object[] c : cases) {
                    p.energyBoosted = (Boolean) c[0];
                    p.energy = (Integer) c[1];
                    Headless.click(Headless.button(table, "Stats"));
                    out.add(new Color(Headless.find(table, PercentTextProgressBar.class).get(0).getColor()));
                }
                return out;
            });
            // Boosted is GREEN even at 0 energy; unboosted, 0 is GRAY, 54000 is still RED and
            // 54001 is WHITE.
            assertEquals(Arrays.asList(Color.GREEN, Color.GRAY, Color.RED, Color.WHITE), got);
        } finally {
            h.stop();
        }
    }

    @Test
    void lastTabComesBack() throws Exception {
        Headless h = Headless.start();
        try {
            // Opens the Pvp tab in one table, then fills a second one: the panel must open on Pvp
            // again, showing the frag rows and not the Stats tab's energy label.
            Table first = populate(h);
            h.run(() -> Headless.click(Headless.button(first, "Pvp")));
            Table again = populate(h);
            assertNotNull(h.call(() -> Headless.label(again, "Frags today")));
            assertFalse(h.call(() -> Headless.find(again, Label.class).stream()
                    .anyMatch(l -> l.getText().toString().startsWith("Energy Left"))));
        } finally {
            h.stop();
        }
    }

    @Test
    void restartsCompletedTaskFromPvpTab() throws Exception {
        Headless h = Headless.start();
        try {
            Table table = populate(h);
            h.run(() -> {
                // The visible "+" button restarts the completed task, and Yes confirms the dialog.
                Headless.click(Headless.button(table, "Pvp"));
                h.game.characterPanel.refresh();
                Headless.click(Headless.button(table, "+"));
                Headless.answer(h.game.getStage(), "Yes");
            });
            // The restart shows only once the server's answer arrives, so the test polls instead
            // of asserting at once.
            h.waitFor(() -> Game.getPlayer().getProgress(TaskType.TASK_LARVAE).status == TaskStatus.ACTIVE);
            // refresh rebuilds the task label from the new progress, which then reads "Larvae
            // (2/3)".
            assertEquals("Larvae (2/3)", h.call(() -> {
                h.game.characterPanel.refresh();
                return Headless.label(table, "Larvae").getText().toString();
            }));
        } finally {
            h.stop();
        }
    }
}
