/*
 * Builds a three-tab character screen on a libGDX scene2d Table and keeps it up to date. The stats
 * tab shows level, skills, energy, spirit and wallet figures. The PvP tab shows frag counts
 * against their limits and five task rows. The charging tab shows the player's charging slots and
 * perk toggle buttons. populate builds the tab bar and calls one of showSkills, showInfo or
 * showCharging; each one clears the shared content table, records activeTab and creates fresh
 * widgets into the fields, and refresh then copies player data into the widgets of the active tab.
 * Choices the user confirms in dialogs go to the server; the panel never writes player data
 * itself.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.custom.PercentTextProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.custom.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.custom.TabMenu;
import com.badlogic.gdx.scenes.scene2d.ui.custom.TextProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.DimDialogs;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.kotcrab.vis.ui.VisUI;
import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;
import com.kotcrab.vis.ui.widget.VisTable;

import java.util.Iterator;

/**
 * Each widget field below is replaced every time its tab is rebuilt. refresh therefore only
 * touches the fields of the tab named by activeTab, because fields of the other tabs may still
 * hold widgets from an older build or be null.
 */
public class CharacterPanel extends BasePanel {

    /**
     * Taken once from Game.getPlayer() in the constructor, so every tab reads the same player
     * object for the panel's lifetime.
     */
    PlayerData player;
    /**
     * Holds "Skills", "Info" or "Charging" once a tab has been shown, and null before that.
     * populate uses it to reopen the last tab, and refresh uses it to choose which widgets to
     * update.
     */
    private String activeTab = null;
    private TabMenu tabMenu;
    /**
     * The single table that each show method clears and refills. It is created in populate, so the
     * tab listeners and the Charging branch of refresh need populate to have run first.
     */
    Table content;


    private TextButton statsButton, pvpButton, chargingButton;

    private PercentTextProgressBar energyBar;
    private TextProgressBar spiritBar;
    private PercentTextProgressBar levelBar;
    private PercentTextProgressBar meleeBar;
    private PercentTextProgressBar distanceBar;
    private PercentTextProgressBar magicBar;
    private PercentTextProgressBar shieldingBar;

    private TextProgressBar fragsTodayBar;
    private TextProgressBar fragsWeekBar;
    private TextProgressBar fragsMonthBar;

    private TextProgressBar taskBar1, taskBar2, taskBar3, taskBar4, taskBar5;

    private Label hpLabel, manaLabel, blessingLabel, expLabel, expLeftLabel;
    private Label levelLabel, meleeLabel, distanceLabel, magicLabel, shieldingLabel;
    private Label taskPointsLabel, spiritLabel, energyLabel;
    
    private Label taskStatus1, taskStatus2, taskStatus3, taskStatus4, taskStatus5;

    private TextButton taskButton1, taskButton2, taskButton3, taskButton4, taskButton5;

    private Label goldLabel, bountyCaptionLabel, bountyLabel, gemsLabel, skullTimeLabel, logoutBlockLabel, speedLabel;

    private Label fragsTodayLabel, fragsWeekLabel, fragsMonthLabel;

    /**
     * Accumulates frame time for the stats tab only. It starts at the threshold used in refresh so
     * that the first refresh after a build updates at once instead of waiting a tenth of a second.
     */
    private float refreshTimer = 0.1f;


    private Color manaColor = new Color(Color.ROYAL);
    private Color hpColor = new Color(Color.RED);
    private Color goldColor = new Color(Color.GOLD);
    private Color bountyColor = new Color(Color.ORANGE);
    private Color gemsColor = new Color(Color.VIOLET);
    private Color speedColor = new Color(Color.LIGHT_GRAY);

    /**
     * Upper bound of the level, skill and energy bars, whose values are percentages from 0 to 100.
     */
    private final int maxValue = 100;

    /**
     * skin and stage are inherited fields; both must be set here before populate, because every
     * widget and dialog built later uses them.
     */
    public CharacterPanel(GameStage stage) {
        super();
        this.skin = VisUI.getSkin();
        player = Game.getPlayer();
        this.stage = stage;
    }

    /**
     * Can be called again on the same panel. It discards the old layout, builds a new tab bar and
     * content table, and reopens whichever tab activeTab names.
     */
    public final void populate(Table panel) {

        panel.clear();

        // Common
        Table containerTable = new Table(skin);
        containerTable.setFillParent(true);

        tabMenu = new TabMenu(true);

        content = new Table();

        statsButton = new TextButton("Stats", skin, "bar-btn-submenu");
        pvpButton = new TextButton("Pvp", skin, "bar-btn-submenu");
        chargingButton = new TextButton("Charging", skin, "bar-btn-submenu");

        // The three listeners close over the content field, not a local, so they always refill the
        // table created by the latest populate call.
        statsButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                showSkills(content);
            }
        });

        // The button captioned "Pvp" opens the tab recorded as "Info".
        pvpButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                showInfo(content);
            }
        });

        chargingButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                showCharging(content);
            }
        });

        tabMenu.addButton(statsButton);
        tabMenu.addButton(pvpButton);
        tabMenu.addButton(chargingButton);

        // activeTab survives across populate calls, so a rebuilt panel lands on the tab the user
        // last had open. A first call with a null tab falls back to the stats tab.
        if (activeTab != null) {
            if (activeTab.equals("Skills")) {
                showSkills(content);
            }
            if (activeTab.equals("Info")) {
                showInfo(content);
            }
            if (activeTab.equals("Charging")) {
                showCharging(content);
            }
        } else {
            showSkills(content);
        }

        tabMenu.addTo(containerTable);
        containerTable.add(content).padRight(40).padLeft(40).grow();

        panel.add(containerTable).top().center().expand().grow();

    }

    /**
     * Maps the tab string back to its button. A null or unknown value leaves the tab menu's
     * highlight unchanged.
     */
    private void updateActiveButton() {
        if (activeTab != null) {
            if (activeTab.equals("Skills")) {
                tabMenu.setActiveButton(statsButton);
            }
            if (activeTab.equals("Info")) {
                tabMenu.setActiveButton(pvpButton);
            }
            if (activeTab.equals("Charging")) {
                tabMenu.setActiveButton(chargingButton);
            }
        }
    }

    /**
     * Rebuilds the stats tab: a left column with wallet, speed, HP, mana, timers, energy and
     * spirit, and a right column with blessing, experience, level and the four skills. All values
     * come from the refresh call at the end.
     */
    final void showSkills(Table panel) {

        // Resetting the timer to the threshold makes the refresh at the end of this method fill
        // the new labels on the same frame.
        refreshTimer = 0.1f;

        activeTab = "Skills";

        updateActiveButton();

        panel.clear();

        Table levelTable = new Table(skin);
        Table critTable = new Table(skin);
        Table leftColumn = new Table(skin);
        Table rightColumn = new Table(skin);

        // Each build of the stats or PvP tab puts a fresh 1x30 white texture into the skin under
        // "white". The texture already stored under that name is disposed first, so switching tabs
        // repeatedly does not pile up textures.
        Pixmap pm = new Pixmap(1, 30, Pixmap.Format.RGBA8888);

        pm.setColor(Color.WHITE);
        pm.fill();
        if (skin.has("white", Texture.class)) skin.get("white", Texture.class).dispose();
        skin.add("white", new Texture(pm));
        pm.dispose();

        // Both styles are copies of the skin's "default-small" style rather than references to it.
        // greenBar is shared by the level, skill and spirit bars, and blueBar is used only by the
        // energy bar.
        final ProgressBar.ProgressBarStyle greenBar = new ProgressBar.ProgressBarStyle(skin.get("default-small", ProgressBar.ProgressBarStyle.class));
        final ProgressBar.ProgressBarStyle blueBar = new ProgressBar.ProgressBarStyle(skin.get("default-small", ProgressBar.ProgressBarStyle.class));
        final Label.LabelStyle barLabelStyle = new Label.LabelStyle();

        barLabelStyle.fontColor = Palette.BAR_TEXT;
        barLabelStyle.font = AppContext.game.getFont();

        // Range 0 to maxValue with step 0.05, horizontal; refresh feeds these bars percentages.
        levelBar = new PercentTextProgressBar("", 0, maxValue, 0.05f, false, greenBar, barLabelStyle);
        meleeBar = new PercentTextProgressBar("", 0, maxValue, 0.05f, false, greenBar, barLabelStyle);
        distanceBar = new PercentTextProgressBar("", 0, maxValue, 0.05f, false, greenBar, barLabelStyle);
        magicBar = new PercentTextProgressBar("", 0, maxValue, 0.05f, false, greenBar, barLabelStyle);
        shieldingBar = new PercentTextProgressBar("", 0, maxValue, 0.05f, false, greenBar, barLabelStyle);

        levelBar.setupDefaultSeparatorBars();
        meleeBar.setupDefaultSeparatorBars();
        distanceBar.setupDefaultSeparatorBars();
        magicBar.setupDefaultSeparatorBars();
        shieldingBar.setupDefaultSeparatorBars();

        levelBar.setAnimateDuration(.4f);
        meleeBar.setAnimateDuration(.4f);
        distanceBar.setAnimateDuration(.4f);
        magicBar.setAnimateDuration(.4f);
        shieldingBar.setAnimateDuration(.4f);

        energyBar = new PercentTextProgressBar("", 0, maxValue, 0.05f, false, blueBar, barLabelStyle);
        // Unlike the percent bars, the spirit bar takes raw spirit points on a fixed range of 0 to
        // 400.
        spiritBar = new TextProgressBar("", 0, 400f, 0.05f, false, greenBar, barLabelStyle);

        levelBar.setFontScale(.6f);
        meleeBar.setFontScale(.6f);
        distanceBar.setFontScale(.6f);
        magicBar.setFontScale(.6f);
        shieldingBar.setFontScale(.6f);
        energyBar.setFontScale(.6f);
        spiritBar.setFontScale(.6f);

        blessingLabel = new Label("", skin);
        levelLabel = new Label("", skin);
        expLabel = new Label("", skin);
        meleeLabel = new Label("", skin);
        distanceLabel = new Label("", skin);
        magicLabel = new Label("", skin);
        shieldingLabel = new Label("", skin);
        expLeftLabel = new Label("", skin);
        hpLabel = new Label("", skin);
        hpLabel.setColor(hpColor);
        manaLabel = new Label("", skin);
        manaLabel.setColor(manaColor);
        spiritLabel = new Label("", skin);
        energyLabel = new Label("", skin);
        gemsLabel = new Label("", skin);
        gemsLabel.setColor(gemsColor);
        goldLabel = new Label("", skin);
        goldLabel.setColor(goldColor);
        bountyCaptionLabel = new Label("Bounty Gold: ", skin);
        bountyLabel = new Label("", skin);
        bountyLabel.setColor(bountyColor);
        // Hidden until refresh sees a positive bounty, so the row shows nothing for players
        // without one.
        bountyCaptionLabel.setVisible(false);
        bountyLabel.setVisible(false);

        skullTimeLabel = new Label("", skin);
        logoutBlockLabel = new Label("", skin);

        speedLabel = new Label("", skin);
        speedLabel.setColor(speedColor);

        // An empty 400-wide, two-column cell that fixes the minimum width of each column before
        // any rows are added.
        leftColumn.add().colspan(2).width(400f).row();

        rightColumn.add().colspan(2).width(400f).row();

        // Each stat below is a two-cell row, a caption on the left and its value label on the
        // right. Bars span both cells under their caption.
        critTable.add().padTop(1f).width(400f).colspan(2).row();
        critTable.add(new Label("Gems: ", skin)).left();
        critTable.add(gemsLabel).right().row();

        critTable.add(new Label("Gold: ", skin)).left();
        critTable.add(goldLabel).right().row();
        
        critTable.add(bountyCaptionLabel).left();
        critTable.add(bountyLabel).right().row();

        critTable.add().padTop(5f).row();

        critTable.add(new Label("Speed: ", skin)).left();
        critTable.add(speedLabel).right().row();

        critTable.add(new Label("HP: ", skin)).left();
        critTable.add(hpLabel).right().row();

        critTable.add(new Label("Mana: ", skin)).left();
        critTable.add(manaLabel).right().row();

        critTable.add().padTop(5).row();

        critTable.add(new Label("Logout block: ", skin)).left();
        critTable.add(logoutBlockLabel).right().row();

        critTable.add(new Label("Skull time: ", skin)).left();
        critTable.add(skullTimeLabel).right().row();

        // energy
        critTable.add().padTop(29).row();
        critTable.add(new Label("Energy Left: ", skin)).left();
        critTable.add(energyLabel).right().row();
        critTable.add(energyBar).left().growX().height(12f).colspan(2).row();

        // spirit
        critTable.add().padTop(1).row();
        critTable.add(new Label("Spirit Points: ", skin)).left();
        critTable.add(spiritLabel).right().row();
        critTable.add(spiritBar).left().growX().height(12f).colspan(2).row();
        critTable.add().padTop(1).row();

        // The trailing growY cell pushes the stat block to the top of the column.
        leftColumn.add(critTable).growX().left().top().row();

        leftColumn.add().growY().padBottom(20).row();

        levelTable.add().padTop(1f).width(400f).colspan(2).row();

        levelTable.add(new Label("Blessing: ", skin)).left();
        levelTable.add(blessingLabel).right().row();
        levelTable.add(new Label("Exp: ", skin)).left();
        levelTable.add(expLabel).right().row();
        levelTable.add(new Label("Exp left: ", skin)).left();
        levelTable.add(expLeftLabel).right().row();

        levelTable.add().padTop(5).padBottom(11f).row();

        // Separates the blessing and experience block from the level and skill bars.
        UiFactory.addRowSeparator(levelTable, true, 2);

        levelTable.add(new Label("Level: ", skin)).left();
        levelTable.add(levelLabel).right().row();
        levelTable.add(levelBar).left().growX().height(12f).colspan(2).row();

        // Skills
        levelTable.add().padTop(1).row();
        levelTable.add(new Label("Melee: ", skin)).left();
        levelTable.add(meleeLabel).right().row();
        levelTable.add(meleeBar).left().growX().height(12f).colspan(2).row();

        levelTable.add().padTop(1).row();
        levelTable.add(new Label("Distance: ", skin)).left();
        levelTable.add(distanceLabel).right().row();
        levelTable.add(distanceBar).left().growX().height(12f).colspan(2).row();

        levelTable.add().padTop(1).row();
        levelTable.add(new Label("Magic: ", skin)).left();
        levelTable.add(magicLabel).right().row();
        levelTable.add(magicBar).left().growX().height(12f).colspan(2).row();

        levelTable.add().padTop(1).row();
        levelTable.add(new Label("Shielding: ", skin)).left();
        levelTable.add(shieldingLabel).right().row();
        levelTable.add(shieldingBar).left().growX().height(12f).colspan(2).row();

        rightColumn.add(levelTable).growX().row();
        rightColumn.add().growY().row();

        // Columns are added left, separator, right in one row of the given panel, with 20 units of
        // padding toward the separator on each side.
        panel.add(leftColumn).padRight(20f).top().grow();

        UiFactory.addSeparator(panel, false);

        panel.add(rightColumn).padLeft(20f).top().grow();


        // Fills every new label and bar from the player right away, so the tab does not appear
        // empty for a frame.
        refresh();


    }

    /**
     * Rebuilds the PvP tab: frag counts and their bars on the left, task points and five task rows
     * on the right. Unlike showSkills it does not call refresh, so its labels stay blank until the
     * next external refresh.
     */
    final void showInfo(Table panel) {

        activeTab = "Info";

        updateActiveButton();

        panel.clear();

        Table infosContent = new Table(skin);
        Table rightColumn = new Table(skin);
        Table leftColumn = new Table(skin);
        Table bodyContent = new Table(skin);

        Pixmap pm = new Pixmap(1, 30, Pixmap.Format.RGBA8888);

        pm.setColor(Color.WHITE);
        pm.fill();
        if (skin.has("white", Texture.class)) skin.get("white", Texture.class).dispose();
        skin.add("white", new Texture(pm));
        pm.dispose();

        final ProgressBar.ProgressBarStyle greenBar = new ProgressBar.ProgressBarStyle(skin.get("default-small", ProgressBar.ProgressBarStyle.class));
        final ProgressBar.ProgressBarStyle variantBar = new ProgressBar.ProgressBarStyle(skin.get("default-small", ProgressBar.ProgressBarStyle.class));
        final Label.LabelStyle barLabelStyle = new Label.LabelStyle();

        barLabelStyle.fontColor = Palette.BAR_TEXT;
        barLabelStyle.font = AppContext.game.getFont();

        fragsTodayLabel = new Label("", skin);
        fragsWeekLabel = new Label("", skin);
        fragsMonthLabel = new Label("", skin);

        // Created with a range of 0 to 0 and step 0.2. Their real maximum is set in refresh from
        // the frag limit functions.
        fragsTodayBar = new TextProgressBar("", 0, 0f, 0.2f, false, greenBar, barLabelStyle);
        fragsWeekBar = new TextProgressBar("", 0, 0f, 0.2f, false, greenBar, barLabelStyle);
        fragsMonthBar = new TextProgressBar("", 0, 0f, 0.2f, false, greenBar, barLabelStyle);

        fragsTodayBar.setFontScale(.6f);
        fragsWeekBar.setFontScale(.6f);
        fragsMonthBar.setFontScale(.6f);

        taskPointsLabel = new Label("", skin);
        taskStatus1 = new Label("", skin);
        taskStatus2 = new Label("", skin);
        taskStatus3 = new Label("", skin);
        taskStatus4 = new Label("", skin);
        taskStatus5 = new Label("", skin);

        // These also start with a maximum of 0. updateTaskRow later sets each range to the task's
        // tier threshold, or keeps it at 0 for an empty slot.
        taskBar1 = new TextProgressBar("", 0, 0f, 0.2f, false, variantBar, barLabelStyle);
        taskBar2 = new TextProgressBar("", 0, 0f, 0.2f, false, variantBar, barLabelStyle);
        taskBar3 = new TextProgressBar("", 0, 0f, 0.2f, false, variantBar, barLabelStyle);
        taskBar4 = new TextProgressBar("", 0, 0f, 0.2f, false, variantBar, barLabelStyle);
        taskBar5 = new TextProgressBar("", 0, 0f, 0.2f, false, variantBar, barLabelStyle);

        // Each "+" button starts hidden; updateTaskRow shows it only for a completed task that can
        // still be restarted.
        taskButton1 = new TextButton("+", skin); 
        taskButton1.setVisible(false); 
        // The zero-based index binds the button to the matching entry of player.getTasks(), the
        // same index refreshTasks uses for this row.
        bindTaskButton(taskButton1, 0);

        taskButton2 = new TextButton("+", skin); 
        taskButton2.setVisible(false); 
        bindTaskButton(taskButton2, 1);

        taskButton3 = new TextButton("+", skin); 
        taskButton3.setVisible(false); 
        bindTaskButton(taskButton3, 2);

        taskButton4 = new TextButton("+", skin); 
        taskButton4.setVisible(false); 
        bindTaskButton(taskButton4, 3);

        taskButton5 = new TextButton("+", skin); 
        taskButton5.setVisible(false); 
        bindTaskButton(taskButton5, 4);

        taskBar1.setFontScale(.6f);
        taskBar2.setFontScale(.6f);
        taskBar3.setFontScale(.6f);
        taskBar4.setFontScale(.6f);
        taskBar5.setFontScale(.6f);

        taskBar1.setupDefaultSeparatorBars();
        taskBar2.setupDefaultSeparatorBars();
        taskBar3.setupDefaultSeparatorBars();
        taskBar4.setupDefaultSeparatorBars();
        taskBar5.setupDefaultSeparatorBars();

        taskBar1.setAnimateDuration(.4f);
        taskBar2.setAnimateDuration(.4f);
        taskBar3.setAnimateDuration(.4f);
        taskBar4.setAnimateDuration(.4f);
        taskBar5.setAnimateDuration(.4f);

        bodyContent.add().colspan(2).width(400f).row();

        infosContent.add().colspan(2).width(400f).row();

        bodyContent.add(rightColumn).growX().top().row();
        bodyContent.add().growY().row();

        // The task rows: status, restart button and progress bar of each of the five tasks.
        rightColumn.add(new Label("Task Points: ", skin)).left();
        rightColumn.add(taskPointsLabel).right().row();
        // The arrays pair the fields by position, so row i uses status, button and bar i. The loop
        // bound of 5 must match the number of task fields.
        Label[] statuses = {taskStatus1, taskStatus2, taskStatus3, taskStatus4, taskStatus5};
        TextButton[] buttons = {taskButton1, taskButton2, taskButton3, taskButton4, taskButton5};
        TextProgressBar[] bars = {taskBar1, taskBar2, taskBar3, taskBar4, taskBar5};
        for (int i = 0; i < 5; i++) {
            rightColumn.add(statuses[i]).left();
            rightColumn.add(buttons[i]).right().row();
            rightColumn.add(bars[i]).left().growX().height(12f).colspan(2).row();
        }

        leftColumn.add().padTop(1f).row();
        leftColumn.add(new Label("PVP: ", skin)).left().row();
        leftColumn.add().padTop(1f).row();
        leftColumn.add(new Label("Frags today: ", skin)).left();
        leftColumn.add(fragsTodayLabel).right().row();
        leftColumn.add(fragsTodayBar).left().growX().height(12f).colspan(2).row();

        leftColumn.add().padTop(1f).row();
        leftColumn.add(new Label("Frags this week: ", skin)).left();
        leftColumn.add(fragsWeekLabel).right().row();
        leftColumn.add(fragsWeekBar).left().growX().height(12f).colspan(2).row();

        leftColumn.add().padTop(1f).row();
        leftColumn.add(new Label("Frags this month: ", skin)).left();
        leftColumn.add(fragsMonthLabel).right().row();
        leftColumn.add(fragsMonthBar).left().growX().height(12f).colspan(2).row();

        leftColumn.add().padTop(11f).row();
        // These captions are fixed text. The bar ranges come from the three frag limit functions,
        // which start from the same base numbers and double them for a bonus or boost and again
        // for war mode.
        leftColumn.add(new Label("Frags Limits: ", skin)).colspan(2).left().row();
        leftColumn.add(new Label("Day: 3 to Red Skull, 6 to Black Skull", skin)).colspan(2).left().row();
        leftColumn.add(new Label("Week: 5 to Red Skull, 10 to Black Skull", skin)).colspan(2).left().row();
        leftColumn.add(new Label("Month: 10 to Red Skull, 20 to Black Skull", skin)).colspan(2).left().row();
        leftColumn.add().padTop(11f).row();
        Label l = new Label("Having WAR MODE active will double the limit.", skin);
        l.setColor(Color.GREEN);
        leftColumn.add(l).colspan(2).left().row();

        infosContent.add(leftColumn).growX().row();
        infosContent.add().growY().padBottom(20).row();

        panel.add(infosContent).padRight(20f).top().grow();

        UiFactory.addSeparator(panel, false);

        panel.add(bodyContent).padLeft(20f).top().grow();


    }

    /**
     * Rebuilds the charging tab: a scrollable list of charged slots on the left and the perk
     * toggle buttons and the "Activate All" button on the right. It is also called from refresh
     * whenever the player's charging data is flagged as changed.
     */
    final void showCharging(Table panel) {

        activeTab = "Charging";

        updateActiveButton();

        panel.clear();

        Table chargingContent = new Table(skin);
        Table rightColumn = new Table(skin);
        Table infoContent = new Table(skin);

        VisTable tableList = new VisTable();
        tableList.defaults().pad(1f);

        // Horizontal scrolling is disabled and vertical scrolling stays on. The scroll bars stay
        // visible instead of fading out.
        ScrollPane sp = new ScrollPane(tableList, skin, "list");

        sp.setFlickScroll(true);
        sp.setFadeScrollBars(false);
        sp.setScrollingDisabled(true, false);


        // Threaded through addChargingSlot so that a separator is drawn only between slots that
        // were actually shown.
        boolean slotDrawn = false;

        tableList.add().growX().row();

        Iterator iterator = player.charging.slots.slotIterator();

        // The slot number counts every slot the iterator returns, including skipped empty ones.
        // For example, if slot 1 is empty and slots 2 and 3 are charged, the list reads "Slot 2",
        // a separator, then "Slot 3".
        int index = 1;

        while (iterator.hasNext()) {
            // The raw Iterator needs this cast. A slot of any other type would throw
            // ClassCastException here.
            slotDrawn = addChargingSlot(slotDrawn, index, (ChargingSlot) iterator.next(), tableList);

            index++;
            
        }

        tableList.add().padTop(1f).row();

        tableList.add().expandY().row();


        infoContent.add().colspan(2).width(400f).row();

        chargingContent.add().colspan(2).width(400f).row();

        chargingContent.add(rightColumn).growX().top().row();
        chargingContent.add().growY().row();

        rightColumn.add().padTop(1f).row();

        // Controls are built fresh from current charging state, so button colours and the
        // "Activate All" caption only change when the tab is rebuilt.
        buildChargingControls(rightColumn);

        infoContent.add().padTop(1f).row();
        infoContent.add(new Label("Charging Slots Description", skin)).left().row();

        infoContent.add().padTop(1f).row();

        // The scroll pane fills the left cell, and the trailing growY cell keeps the content
        // pinned to the top.
        infoContent.add(sp).growX().growY().top();

        infoContent.add().growY().padBottom(20).row();

        panel.add(infoContent).padRight(20f).top().grow();

        UiFactory.addSeparator(panel, false);

        panel.add(chargingContent).padLeft(20f).top().grow();



    }

    /**
     * Lays out the perk buttons grouped into Misc, Skills and Protection headings, with the global
     * toggle button at the bottom.
     */
    private void buildChargingControls(Table parent) {
        // Headings and the global button span five columns, the width their rows of perk buttons
        // are laid out against.
        int colspan = 5;

        parent.add(new Label("Misc", skin)).colspan(colspan).left().row();
        // addPerkButtons adds cells without ending the row, so the buttons of all four Misc
        // categories share one table row, which the row() call after them closes.
        addPerkButtons(PerkCategory.SPEED, parent);
        addPerkButtons(PerkCategory.LIFE_DRAIN, parent);
        addPerkButtons(PerkCategory.MANA_DRAIN, parent);
        addPerkButtons(PerkCategory.CRITICAL, parent);
        parent.row();
        parent.add().padTop(10).row();

        parent.add(new Label("Skills", skin)).colspan(colspan).left().row();
        addPerkButtons(PerkCategory.SKILL, parent);
        parent.row();
        parent.add().padTop(10).row();

        parent.add(new Label("Protection", skin)).colspan(colspan).left().row();
        addPerkButtons(PerkCategory.PROTECTION, parent);
        parent.row();
        parent.add().padTop(10).row();

        TextButton activateAll = new TextButton("Activate All", skin);

        // The caption reflects allActive at build time. The click handler reads the flag again, so
        // the action matches the state at click time even if the caption is out of date.
        if (player.charging.allActive) {
            activateAll.setText("Deactivate All");
        }

        activateAll.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String activeStr = "Activate";
                // Captured as final so the dialog callback sends the opposite of the state seen at
                // click time, even if the flag changes while the dialog is open.
                final boolean active = player.charging.allActive;

                if (active) {
                    activeStr = "Deactivate";
                }

                // The buttons "Yes" and "No" map to results 1 and 0, so only a Yes (1) sends
                // anything.
                DimDialogs.showConfirmDialog(stage, activeStr + " Charging", "Do you really want to " + activeStr + " All Charging? You must wait one minute to change this again.", new String[]{"Yes", "No"}, new Integer[]{1, 0}, new ConfirmDialogListener() {
                    @Override
                    public void result(Object obj) {
                        Integer res = (Integer) obj;

                        if (res == 1) {
                            AppContext.server.setChargingActive(!active);
                        }
                    }
                });
            }
        });

        parent.add(activateAll).colspan(colspan).center().size(150f, 38f);
    }

    /**
     * Adds one slot button per perk of the given category, in the order CharacterPerk.values()
     * returns them. Each button shows the perk's name, any remaining time and an icon, and toggles
     * that perk's charging type after confirmation.
     */
    private void addPerkButtons(PerkCategory category, Table parent) {
        for (CharacterPerk perk : CharacterPerk.values()) {
            if (!perk.category.equals(category)) {
                continue;
            }

            // Colour precedence: a perk with no charging type keeps Color.WHITE. An inactive type
            // takes Color.DARK_GRAY. If all charging is active, the colour is Color.YELLOW while charging is
            // suspended and Color.GREEN otherwise. Any other case takes Color.GRAY.
            Color color = Color.WHITE;
            // A null type means the player has no charging for this perk. Such a button gets the
            // perk's own icon and no click handler.
            final ChargingType chargingType = player.charging.getCharging(perk);

            if (chargingType != null) {
                if (!player.charging.isActive(chargingType)) {
                    color = Color.DARK_GRAY;
                } else if (player.charging.allActive) {
                    if (player.chargingSuspended) color = Color.YELLOW;
                    else color = Color.GREEN;
                } else {
                    color = Color.GRAY;
                }
            }

            // Each button gets its own style object from the factory here; imageUp is set on that
            // style below.
            ImageTextButton btn = UiFactory.createSlotButton();

            btn.setColor(color);

            // The value is in minutes. The cast binds before the multiply, so
            // fractional minutes are dropped before converting to seconds. For example, 2.7
            // becomes 2 * 60 = 120 seconds.
            double minutes = player.charging.getRemainingMinutes(perk);

            if (minutes > 0) {
               // For example, 2.7 minutes gives a label of Format.duration(120) above the perk's
               // type name. A value of 0 or less shows the name alone.
               btn.getLabel().setText(Format.duration((long) minutes * 60) + "\n" + perk.getTypeName());
            } else {
                btn.getLabel().setText(perk.getTypeName());
            }

            if (chargingType != null) {
                // A charged perk shows the icon of its charging type; others show the plain perk
                // icon.
                btn.getStyle().imageUp = UiFactory.chargingIcon(chargingType);
            } else {
                btn.getStyle().imageUp = UiFactory.perkIcon(perk);
            }

            // Both minimum sizes are forced to ICON_SIZE so icons of different source sizes line
            // up inside the slot buttons.
            btn.getStyle().imageUp.setMinHeight(UiFactory.ICON_SIZE);
            btn.getStyle().imageUp.setMinWidth(UiFactory.ICON_SIZE);

            // Only perks with a charging type are clickable; plain perk buttons have no listener.
            if (chargingType != null) {
                btn.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (chargingType != null) {
                            // Read at click time and captured for the callback, so the packet asks
                            // for the opposite of the state the user saw in the dialog.
                            final boolean activated = player.charging.isActive(chargingType);

                            String activeStr = "Activate";

                            if (activated) {
                                activeStr = "Deactivate";
                            }

                            DimDialogs.showConfirmDialog(stage, "Disable Charging Type?", "Do you want to " + activeStr + " the Charging " + chargingType.perk.getTypeName() + " ? You must wait one minute to change this again", new String[]{"Yes", "No"}, new Integer[]{1, 0}, new ConfirmDialogListener() {
                                @Override
                                public void result(Object obj) {
                                    Integer res = (Integer) obj;

                                    if (res == 1) {
                                        try {
                                            // A failed send is logged, and the button keeps its
                                            // old colour.
                                            AppContext.server.connection.send(new ChargingTogglePacket(!activated, chargingType.id));
                                        } catch (Exception e) {
                                            AppContext.game.logError("Request failed", String.valueOf(e));
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }

            // Fixed SLOT_SIZE height and width, with grow letting the cell share extra space
            // across the row.
            parent.add(btn).left().height(UiFactory.SLOT_SIZE).width(UiFactory.SLOT_SIZE).grow();
        }
    }

    /**
     * Appends one slot's rows to the list and returns whether any slot has been drawn so far.
     * Empty slots add nothing and pass slotDrawn through unchanged.
     */
    private boolean addChargingSlot(boolean slotDrawn, int slotNumber, ChargingSlot chargingSlot, VisTable tableList) {
        // A slot is skipped when its charge is zero or negative or it has no type, which also
        // guards the chargingSlot.type dereferences below.
        if (chargingSlot.charge <= 0 || chargingSlot.type == null) return slotDrawn;

        final ChargingType chargingType = chargingSlot.type;

        // A separator goes before every drawn slot after the first, never before the first one.
        if (slotDrawn) {
            UiFactory.addRowSeparator(tableList, true, 2);
        }

        // slotNumber is the one-based position from showCharging, not a count of drawn slots.
        tableList.add(new Label("Slot " + slotNumber, skin)).left().row();

        // Colour precedence: a disabled slot takes Color.DARK_GRAY. An enabled slot takes Color.GRAY when not
        // all charging is active, and Color.LIME otherwise.
        Color color = Color.LIME;

        if (!chargingSlot.enabled) {
            color = Color.DARK_GRAY;
        } else {
            if (!player.charging.allActive) {
                color = Color.GRAY;
            }
        }

        // Both labels share the slot's colour so a disabled or inactive slot greys out as a whole.
        Label nameLabel = new Label("", skin);
        Label valueLabel = new Label("", skin);

        nameLabel.setColor(color);
        valueLabel.setColor(color);

        // Skill and speed values are shown as a bonus ("+5" and "+ 5"). Protection values and the
        // remaining types are shown as a percentage ("5%"). Only the last group adds a second row
        // with the chance.
        if (chargingType.perk.isSkill()) {
            nameLabel.setText(chargingType.perk.displayName);
            // The cast to long drops any fraction before formatting, so 4.9 shows as "+4".
            valueLabel.setText("+" + Format.number((long) chargingType.value));
            tableList.add(nameLabel).left();
            tableList.add(valueLabel).right().row();
            tableList.add().padTop(5f).row();
        } else if (chargingType.perk.isSpeed()) {
            nameLabel.setText(chargingType.perk.displayName);
            valueLabel.setText("+ " + Format.number((long) chargingType.value));
            tableList.add(nameLabel).left();
            tableList.add(valueLabel).right().row();
            tableList.add().padTop(5f).row();
        } else if (chargingType.perk.isProtection()) {
            nameLabel.setText(chargingType.perk.displayName);
            valueLabel.setText(Format.number((long) chargingType.value) + "%");
            tableList.add(nameLabel).left();
            tableList.add(valueLabel).right().row();
            tableList.add().padTop(5f).row();
        } else {
            nameLabel.setText(chargingType.perk.displayName);
            valueLabel.setText(Format.number((long) chargingType.value) + "%");
            tableList.add(nameLabel).left();
            tableList.add(valueLabel).right().row();

            Label chanceNameLabel = new Label(chargingType.perk.displayName + " Chance:", skin);
            Label chanceValueLabel = new Label(Format.number((long) chargingType.chance) + "%", skin);

            chanceNameLabel.setColor(color);
            chanceValueLabel.setColor(color);

            tableList.add(chanceNameLabel).left();
            tableList.add(chanceValueLabel).right().row();
            tableList.add().padTop(5f).row();
        }

        // Reached only after the slot was drawn, which tells the caller to put a separator before
        // the next one.
        return true;
    }


    /**
     * Must be called repeatedly, normally each frame, since the stats tab's throttle advances by
     * Gdx.graphics.getDeltaTime(). The PvP tab updates on every call, and the charging tab only
     * rebuilds when the player flags a charging change.
     */
    public final void refresh() {
        if (activeTab != null) {
            if (activeTab.equals("Skills")) {
                // Throttles the stats tab to roughly ten updates per second. For example, at 60
                // frames per second the timer reaches 0.1 about every sixth frame.
                refreshTimer += Gdx.graphics.getDeltaTime();

                if (refreshTimer < 0.1f) {
                    return;
                }

                // Reset to 0 rather than reduced by 0.1, so leftover time from a long frame is
                // discarded.
                refreshTimer = 0f;

                // Non-positive timers show an empty label instead of a zero duration.
                skullTimeLabel.setText(player.skullTime > 0 ? Format.shortDuration((int) player.skullTime) : "");
                logoutBlockLabel.setText(player.logoutBlock > 0 ? Format.shortDuration((int) player.logoutBlock) : "");

                // The bonus is appended only when positive. For example, speed 220 with bonus 30
                // shows "220 +30".
                String speedBonusText = player.getSpeedBonus() > 0 ? " +" + Format.number(player.getSpeedBonus()) : "";

                speedLabel.setText(Format.number(player.getSpeed()) + speedBonusText);

                blessingLabel.setText(player.blessed ? "Blessed" : "Not Blessed");
                blessingLabel.setColor(player.blessed ? Color.GREEN : Color.RED);

                expLabel.setText(Format.number(player.experience));
                expLeftLabel.setText(Format.number(player.getExpLeft()));

                hpLabel.setText(Format.number(player.getHealth()) + "/" + Format.number(player.getMaxHealth()));
                manaLabel.setText(Format.number(player.mana) + "/" + Format.number(player.maxMana));

                spiritLabel.setText(Format.number(player.spiritPoints));
                spiritBar.setValue(player.spiritPoints);

                // Energy is scaled against 144000 as a percentage of the 0 to 100 bar. For
                // example, 72000 energy gives 50.
                energyBar.setValue((((float) (player.energy / 144000.0) * 100f)));

                // When bonus energy is present, the label turns green and shows both amounts;
                // otherwise it is reset to white, so the colour never sticks from an earlier
                // update.
                if (player.bonusEnergy > 0) {
                    energyLabel.setColor(Color.GREEN);
                    energyLabel.setText(Format.duration((int) player.energy) + " (" + Format.duration((int) player.bonusEnergy) + " bonus)");
                } else {
                    energyLabel.setText(Format.duration((int) player.energy));
                    energyLabel.setColor(Color.WHITE);
                }

                // Precedence: boosted energy is green regardless of amount, then zero or less is
                // gray, then anything up to 14400 * 3.75 = 54000 is red, and the rest is white.
                // For example, 40000 energy without a boost shows red.
                if (player.isEnergyBoosted()) {
                    energyBar.setColor(Color.GREEN);
                } else if (player.energy <= 0) {
                    energyBar.setColor(Color.GRAY);
                } else if (player.energy <= 14400 * 3.75f) {
                    energyBar.setColor(Color.RED);
                } else {
                    energyBar.setColor(Color.WHITE);
                }

                // Shows the total from getGems() followed by the sellable part in parentheses.
                gemsLabel.setText(Format.number(player.wallet.getGems()) + " (Sellable " + Format.number(player.wallet.sellableGems) + ")");

                goldLabel.setText(Format.number(player.wallet.gold));
                // Caption and value are shown together and only for a positive bounty. The text is
                // still set while hidden.
                bountyCaptionLabel.setVisible(player.bountyGold > 0);
                bountyLabel.setVisible(player.bountyGold > 0);
                bountyLabel.setText(Format.number(player.bountyGold));

                levelLabel.setText(player.getLevelText());
                levelBar.setValue(player.getLevelPercent());

                // The same bonus pattern is reused for all four skills. For example, melee 50 with
                // bonus 5 reads "50 +5", and the bar takes the separate percent field.
                String bonusText = player.getMeleeBonus() > 0 ? " +" + player.getMeleeBonus() : "";

                meleeLabel.setText(player.skills.melee + bonusText);
                meleeBar.setValue(player.skills.meleePercent);

                bonusText = player.getDistanceBonus() > 0 ? " +" + player.getDistanceBonus() : "";

                distanceLabel.setText(player.skills.distance + bonusText);
                distanceBar.setValue(player.skills.distancePercent);

                bonusText = player.getMagicBonus() > 0 ? " +" + player.getMagicBonus() : "";

                magicLabel.setText(player.skills.magic + bonusText);
                magicBar.setValue(player.skills.magicPercent);

                bonusText = player.getShieldingBonus() > 0 ? " +" + player.getShieldingBonus() : "";

                shieldingLabel.setText(player.skills.shielding + bonusText);
                shieldingBar.setValue(player.skills.shieldingPercent);
            }

            // These are separate if statements, not else-if, but since activeTab holds a single
            // value only one branch runs per call.
            if (activeTab.equals("Info")) {
                fragsTodayLabel.setText(Format.number(player.fragsToday));
                fragsWeekLabel.setText(Format.number(player.fragsWeek));
                fragsMonthLabel.setText(Format.number(player.fragsMonth));

                refreshTasks();

                // The frag bars are created with a maximum of 0. Their real range comes from the
                // limit functions here on each refresh, set before the value so it is not clamped.
                fragsTodayBar.setRange(0, dayFragLimit(player));
                fragsTodayBar.setValue(player.fragsToday);

                fragsWeekBar.setRange(0, weekFragLimit(player));
                fragsWeekBar.setValue(player.fragsWeek);

                fragsMonthBar.setRange(0, monthFragLimit(player));
                fragsMonthBar.setValue(player.fragsMonth);
            }

            // Rebuilding recreates the whole tab, slot list and perk buttons included, from
            // current player data. The content check protects against a call before populate has
            // created the table.
            if (activeTab.equals("Charging")) {
                if (player.chargingChanged && content != null) {
                    showCharging(content);
                }
            }
        }
    }

    /**
     * Updates the task points label and the five task rows in index order, each from the matching
     * entry of player.getTasks().
     */
    private void refreshTasks() {
        taskPointsLabel.setText(Format.number(player.taskPoints));

        updateTaskRow(getTask(0), taskBar1, taskStatus1, taskButton1);
        updateTaskRow(getTask(1), taskBar2, taskStatus2, taskButton2);
        updateTaskRow(getTask(2), taskBar3, taskStatus3, taskButton3);
        updateTaskRow(getTask(3), taskBar4, taskStatus4, taskButton4);
        updateTaskRow(getTask(4), taskBar5, taskStatus5, taskButton5);
    }

    /**
     * Returns null for any failure of the lookup, such as an index past the end of the task list,
     * so callers treat a missing task as an empty slot.
     */
    final TaskProgress getTask(int index) {
        try {
            return player.getTasks().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The listener looks the task up again when clicked, not when bound, so it always acts on
     * whatever task currently occupies that index.
     */
    private void bindTaskButton(TextButton button, final int index) {
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final TaskProgress progress;

                // Repeats the restart limit from updateTaskRow (premium and fewer than 3
                // restarts), but not the completed-status check that decides whether the button is
                // visible.
                if ((progress = getTask(index)) != null && player.premium && progress.restarts < 3) {
                    DimDialogs.showConfirmDialog(stage, "Restart Task", "Do you really want to restart Task " + progress.type.taskName + "? You wont be able to collect it till you finish again.", new String[]{"Yes", "No"}, new Integer[]{1, 0}, new ConfirmDialogListener() {
                        @Override
                        public void result(Object obj) {
                            Integer res = (Integer) obj;

                            if (res == 1) {
                                AppContext.server.restartTask(progress.type);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills one task row, or blanks it when progress is null. For a task, the bar runs from 0 to
     * the task type's tierThreshold, and its value is the killed count.
     */
    private void updateTaskRow(TaskProgress progress, TextProgressBar bar, Label statusLabel, TextButton button) {
        if (progress != null) {
            String statusPrefix = "";

            // Hidden first so that only the COMPLETED case below can show it. A row that was
            // completed and has since changed status loses the button on the next refresh.
            button.setVisible(false);

            // Statuses other than COMPLETED and COLLECTED keep the empty prefix.
            switch (progress.status) {
                case COMPLETED:
                    statusPrefix = "(Completed) ";
                    if (player.premium && progress.restarts < 3) button.setVisible(true);
                    break;

                case COLLECTED:
                    statusPrefix = "(Fight Boss) ";
                    break;
            }

            // For example, a completed task for a premium player with 1 restart reads "(Completed)
            // " + task name + " (1/3)".
            String text = statusPrefix + progress.type.taskName + " (" + progress.restarts;

            // The denominator is 3 for premium players and 1 otherwise, matching the restarts <
            // 3 restart cap.
            if (player.premium) {
                text += "/3)";
            } else {
                text += "/1)";
            }

            statusLabel.setText(text);
            // Range before value, the same order as the frag bars, so the killed count is measured
            // against the new threshold.
            bar.setRange(0, progress.type.tierThreshold);
            bar.setValue(progress.getKilled());
        } else {
            // An empty slot clears its text and collapses the bar to a range of 0 to 0.
            statusLabel.setText("");
            bar.setValue(0);
            bar.setRange(0, 0);
        }
    }

    /**
     * The base limit is 3. A frag limit bonus or boost raises it to 6, and war mode doubles
     * whichever applies, so the result is 3, 6, 6 or 12.
     */
    private static float dayFragLimit(PlayerData player) {
        float res = 3f;

        if (player.hasFragLimitBonus() || player.hasFragLimitBoost()) {
            res = 6f;
        }

        res *= (player.warMode ? 2 : 1);

        return res;
    }

    /**
     * Same pattern as the daily limit: 5, or 10 with a bonus or boost, and doubled in war mode,
     * for a maximum of 20.
     */
    private static float weekFragLimit(PlayerData player) {
        float res = 5f;

        if (player.hasFragLimitBonus() || player.hasFragLimitBoost()) {
            res = 10f;
        }

        res *= (player.warMode ? 2 : 1);

        return res;
    }

    /**
     * Same pattern again: 10, or 20 with a bonus or boost, and doubled in war mode, for a maximum
     * of 40.
     */
    private static float monthFragLimit(PlayerData player) {
        float res = 10f;

        if (player.hasFragLimitBonus() || player.hasFragLimitBoost()) {
            res = 20f;
        }

        res *= (player.warMode ? 2 : 1);

        return res;
    }
}
