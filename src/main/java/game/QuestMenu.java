/*
 * Builds and refreshes a three-tab quest panel for tasks, missions and chests inside a root table.
 * build creates the tab buttons and opens the last-used tab, which is kept in the static
 * activeTab. Each show method clears the shared content table, creates that tab's widgets into
 * fields, and fills them once. The public updateTasks and updateMissions later rewrite those same
 * fields from player data at task indexes 0 to 4 and mission indexes 0 to 2. Buttons look up their
 * task or mission by index when clicked, then open detail windows or confirm dialogs whose
 * listeners send requests to the server.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.custom.PercentDoubleTextProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.custom.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.custom.TabMenu;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.DimDialogs;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.kotcrab.vis.ui.VisUI;

public class QuestMenu extends BasePanel {
    PlayerData player;
    /**
     * Static, so every QuestMenu instance shares one value and it survives a rebuild. It is null
     * until a show method first runs, and build then opens Missions. The values used are
     * "Missions", "Tasks" and "Chests", compared with equals in build and updateTabHighlight.
     */
    static String activeTab = null;
    /**
     * Created in build. Tab clicks read this field when they fire, so they always refill the table
     * from the latest build.
     */
    Table contentTable; // Holds the content of the active tab

    private TextButton missionsButton, tasksButton, chestsButton;
    /**
     * Widgets for mission rows 1 to 3, which show mission indexes 0 to 2. showMissions replaces
     * them with new objects each time it runs, so updateMissions always writes to the set that was
     * built last.
     */
    private TextButton missionCollectButton1, missionCollectButton2, missionCollectButton3;
    private TextButton missionDetailButton1, missionDetailButton2, missionDetailButton3;
    private PercentDoubleTextProgressBar missionProgressBar1, missionProgressBar2, missionProgressBar3;
    private Label missionPointsLabel, missionTitleLabel1, missionProgressLabel1, missionDescriptionLabel1,
            missionTitleLabel2, missionProgressLabel2, missionDescriptionLabel2, missionTitleLabel3,
            missionProgressLabel3, missionDescriptionLabel3;
    /**
     * Widgets for task rows 1 to 5, which show task indexes 0 to 4. showTasks recreates them on
     * every call, in the same way as the mission widgets.
     */
    private PercentDoubleTextProgressBar taskProgressBar1, taskProgressBar2, taskProgressBar3, taskProgressBar4, taskProgressBar5;
    private TextButton taskRestartButton1, taskRestartButton2, taskRestartButton3, taskRestartButton4, taskRestartButton5, taskDetailButton1,
            taskDetailButton2, taskDetailButton3, taskDetailButton4, taskDetailButton5;
    private Label taskPointsLabel, taskTitleLabel1, taskTitleLabel2, taskTitleLabel3, taskTitleLabel4, taskTitleLabel5,
            taskProgressLabel1, taskProgressLabel2, taskProgressLabel3, taskProgressLabel4, taskProgressLabel5;
    private TabMenu tabMenu;

    /**
     * Reads the skin and the player once. Every later task, mission and inventory lookup goes
     * through this player reference.
     */
    public QuestMenu(GameStage stage) {
        skin = VisUI.getSkin();
        player = AppContext.game.getPlayer();
        this.stage = stage;
    }

    /**
     * Rebuilds the whole panel into root and removes root's previous children first, so calling it
     * again does not stack a second copy.
     */
    public final void build(Table root) {
        root.clear();

        Table table = new Table(skin);
        table.setFillParent(true);

        // Initialize TabMenu
        tabMenu = new TabMenu(true);
        // Create the table to display the active tab's content
        contentTable = new Table();
        // Create buttons for each tab
        tasksButton = new TextButton("Tasks", skin, "bar-btn-submenu");
        missionsButton = new TextButton("Missions", skin, "bar-btn-submenu");
        chestsButton = new TextButton("Chests", skin, "bar-btn-submenu");
        // Add listeners to switch between tabs
        tasksButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                QuestMenu.this.showTasks(contentTable);
            }
        });
        chestsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                QuestMenu.this.showChests(contentTable);
            }
        });
        missionsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                QuestMenu.this.showMissions(contentTable);
            }
        });
        tabMenu.addButton(tasksButton);
        tabMenu.addButton(missionsButton);
        tabMenu.addButton(chestsButton);

        // This step must come after the three tab buttons and tabMenu exist, because every show
        // method calls updateTabHighlight on them. A stored tab is restored; with none, the
        // Missions tab opens.
        if (activeTab != null) {
            if (activeTab.equals("Missions")) showMissions(contentTable);
            if (activeTab.equals("Tasks")) showTasks(contentTable);
            if (activeTab.equals("Chests")) showChests(contentTable);
        } else {
            showMissions(contentTable);
        }
        tabMenu.addTo(table);
        table.add(contentTable).center().grow();
        root.add(table).center().grow();
    }

    /**
     * Each call drops the old task widgets and builds new ones, then ends with updateTasks to fill
     * them. Five rows are always laid out; rows with no task at their index are blanked by
     * updateTaskRow.
     */
    final void showTasks(Table tableTask) {
        activeTab = "Tasks";
        updateTabHighlight();
        tableTask.clear();
        // One style, built from the skin's "default-small" bar style, is passed to all five bars.
        ProgressBar.ProgressBarStyle progressBarStyle = new ProgressBar.ProgressBarStyle(skin.get("default-small", ProgressBar.ProgressBarStyle.class));

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.fontColor = Palette.TEXT;
        labelStyle.font = AppContext.game.getFont();

        taskPointsLabel = new Label("", skin);
        taskTitleLabel1 = new Label("", skin);
        taskTitleLabel2 = new Label("", skin);
        taskTitleLabel3 = new Label("", skin);
        taskTitleLabel4 = new Label("", skin);
        taskTitleLabel5 = new Label("", skin);
        taskProgressLabel1 = new Label("", skin);
        taskProgressLabel2 = new Label("", skin);
        taskProgressLabel3 = new Label("", skin);
        taskProgressLabel4 = new Label("", skin);
        taskProgressLabel5 = new Label("", skin);

        // Initialize task progress bars
        taskProgressBar1 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);
        taskProgressBar2 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);
        taskProgressBar3 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);
        taskProgressBar4 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);
        taskProgressBar5 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);

        // Restart buttons, initially hidden
        taskRestartButton1 = new TextButton("Restart", skin);
        taskRestartButton1.setVisible(false);
        this.addTaskRestartListener(taskRestartButton1, 0);
        taskRestartButton2 = new TextButton("Restart", skin);
        taskRestartButton2.setVisible(false);
        this.addTaskRestartListener(taskRestartButton2, 1);
        taskRestartButton3 = new TextButton("Restart", skin);
        taskRestartButton3.setVisible(false);
        this.addTaskRestartListener(taskRestartButton3, 2);
        taskRestartButton4 = new TextButton("Restart", skin);
        taskRestartButton4.setVisible(false);
        this.addTaskRestartListener(taskRestartButton4, 3);
        taskRestartButton5 = new TextButton("Restart", skin);
        taskRestartButton5.setVisible(false);
        this.addTaskRestartListener(taskRestartButton5, 4);

        // Detail buttons to view each task's details
        taskDetailButton1 = createTaskDetailButton(0);
        taskDetailButton2 = createTaskDetailButton(1);
        taskDetailButton3 = createTaskDetailButton(2);
        taskDetailButton4 = createTaskDetailButton(3);
        taskDetailButton5 = createTaskDetailButton(4);

        // Styling for progress bars
        taskProgressBar1.setFontScale(0.6f);
        taskProgressBar2.setFontScale(0.6f);
        taskProgressBar3.setFontScale(0.6f);
        taskProgressBar4.setFontScale(0.6f);
        taskProgressBar5.setFontScale(0.6f);
        taskProgressBar1.setupDefaultSeparatorBars();
        taskProgressBar2.setupDefaultSeparatorBars();
        taskProgressBar3.setupDefaultSeparatorBars();
        taskProgressBar4.setupDefaultSeparatorBars();
        taskProgressBar5.setupDefaultSeparatorBars();
        taskProgressBar1.setAnimateDuration(0.4f);
        taskProgressBar2.setAnimateDuration(0.4f);
        taskProgressBar3.setAnimateDuration(0.4f);
        taskProgressBar4.setAnimateDuration(0.4f);
        taskProgressBar5.setAnimateDuration(0.4f);

        // Main table structure
        Table mainTaskTable = new Table(skin);
        Table headerTable = new Table();
        headerTable.add(new Label("Task Points: ", skin)).left().padRight(5);
        headerTable.add(taskPointsLabel).right().row();
        mainTaskTable.add(headerTable).left().growX().row();

        // Add rows for each task
        this.addTaskRow(mainTaskTable, taskTitleLabel1, taskProgressLabel1, taskProgressBar1, taskRestartButton1, taskDetailButton1);
        this.addTaskRow(mainTaskTable, taskTitleLabel2, taskProgressLabel2, taskProgressBar2, taskRestartButton2, taskDetailButton2);
        this.addTaskRow(mainTaskTable, taskTitleLabel3, taskProgressLabel3, taskProgressBar3, taskRestartButton3, taskDetailButton3);
        this.addTaskRow(mainTaskTable, taskTitleLabel4, taskProgressLabel4, taskProgressBar4, taskRestartButton4, taskDetailButton4);
        this.addTaskRow(mainTaskTable, taskTitleLabel5, taskProgressLabel5, taskProgressBar5, taskRestartButton5, taskDetailButton5);

        // Add main table to the requested tab table
        tableTask.add(mainTaskTable).grow().width(850).top().row();

        // Initial updates for all task information
        this.updateTasks();
    }

    /**
     * Opens a window for one task. It is built from the task's type and its kill count at the
     * moment of the call; these labels are filled only once, here.
     */
    final void showTaskDialog(final TaskProgress progress) {
        final TaskType type = progress.type;
        final Table table = createWindow(type.taskName, 500, 450, true, null, true, true);
        stage.addActor(table);

        Table body = new Table(skin);
        body.add().growX().row();

        body.add(new Label("Requirements", skin)).padTop(20).center().row();
        body.add(new Label("Level: " + type.tier.requiredLevel, skin)).center().row();
        body.add(new Label("Task Points: " + type.tier.requiredPoints, skin)).center().row();
        // Only tier zero gets the extra line, and its limit is the fixed 10 written in the text.
        if (type.tier.equals(TaskTier.TIER_ZERO)) {
            body.add(new Label("Max Points Allowed: 10", skin)).center().row();
        }
        body.add(new Label("Amount to kill: " + Format.format(type.tierThreshold), skin)).center().row();
        body.add(new Label("Amount killed: " + Format.format(progress.getKilled()), skin)).center().row();

        body.add(new Label("Rewards", skin)).padTop(20).center().row();
        body.add(new Label("Task Points: " + Format.format(type.taskPoints), skin)).center().row();
        body.add(new Label("Experience: " + Format.format(type.experience), skin)).center().row();
        body.add(new Label("Gold: " + Format.format(type.gold), skin)).center().row();

        body.add(new Label("Targets", skin)).padTop(20).center().row();

        StringBuilder sb = new StringBuilder();
        // The separator is empty for the first name and ", " after it, so monsters A, B and C give
        // "A, B, C" with no leading or trailing comma. An empty monster list gives an empty label.
        String separator = "";
        for (MonsterType m : type.monsters) {
            sb.append(separator).append(m.stats.name);
            separator = ", ";
        }

        Label monstersBlock = new Label(sb, skin);
        monstersBlock.setWrap(true);
        monstersBlock.setAlignment(Align.center);
        body.add(monstersBlock).growX().center().row();

        body.add(new Label("Boss: ", skin)).padTop(20).center().row();
        // A type without a leader shows the text "No boss." instead of a name.
        if (type.leader != null) {
            body.add(new Label(type.leader.stats.name, skin)).center().row();
        } else {
            body.add(new Label("No boss.", skin)).center().row();
        }

        // This empty growing cell takes up the leftover height, so the labels above stay at the
        // top of the window.
        body.add().growY().row();
        table.add(body).grow().center().top();
    }

    /**
     * Adds a spacer row, then one task row. The row is a ScrollPane 55 high and 850 wide. It holds
     * a 600-wide info block (title on the left, kill count on the right, a 12-high bar across both
     * columns) and the two 100x38 buttons.
     */
    private void addTaskRow(Table table, Label titleLabel, Label progressLabel, PercentDoubleTextProgressBar progressBar, TextButton restartButton,
                            TextButton detailButton) {
        table.add().padTop(1).row();

        Table cell = new Table(skin);
        ScrollPane pane = new ScrollPane(cell, skin, "list");
        // Horizontal scrolling is off and vertical scrolling is on, so long content stays inside
        // the 55-high row.
        pane.setScrollingDisabled(true, false);
        pane.setFadeScrollBars(false);
        pane.setScrollbarsVisible(true);
        pane.setFlingTime(0.2f);
        pane.setOverscroll(false, false);

        Table buttonTable = new Table();
        buttonTable.add(restartButton).size(100, 38).right().padRight(5);
        buttonTable.add(detailButton).size(100, 38).right();

        Table infoTable = new Table();
        infoTable.add(titleLabel).left().growX();
        infoTable.add(progressLabel).right().row();
        infoTable.add(progressBar).left().growX().height(12).colspan(2).row();

        cell.add(infoTable).center().width(600).padRight(10);
        cell.add(buttonTable).row();
        cell.add().fillY().row();

        table.add(pane).height(55).center().width(850).expandX().padBottom(10).row();
    }

    /**
     * The task is looked up when the button is clicked, not when it is built, so the click acts on
     * whatever task is at that index at that moment. The premium and fewer-than-3-restarts check
     * from updateTaskRow is repeated here, so a click from a button shown for an old state opens
     * no dialog. Choosing Yes passes 1, which TaskRestartListener acts on; No passes 0, which it
     * ignores.
     */
    private void addTaskRestartListener(final TextButton restartButton, final int index) {
        restartButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final TaskProgress task = QuestMenu.this.getTask(index);
                if (task == null) return;

                if (player.premium && task.restarts < 3) {
                    DimDialogs.showConfirmDialog(stage, "Restart Task", "Do you really want to restart Task " + task.type.taskName + "? " + "You wont be able to collect it till you finish again.", new String[]{"Yes", "No"}, new Integer[]{1, 0}, new TaskRestartListener(task));
                }
            }
        });
    }

    /**
     * Any exception gives null, for example an index past the end of the list. With two tasks,
     * indexes 2 to 4 return null; their rows are blanked and their buttons do nothing.
     */
    final TaskProgress getTask(int index) {
        try {
            return player.getTasks().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Refreshes only while the Tasks tab is active, because the task widgets come from showTasks.
     * It sets the points label and then the five rows for indexes 0 to 4.
     */
    public final void updateTasks() {
        // Update labels and values based on active player tasks
        if (activeTab.equals("Tasks")) {
            taskPointsLabel.setText(Format.format(player.taskPoints));
            this.updateTaskRow(this.getTask(0), taskProgressBar1, taskTitleLabel1, taskProgressLabel1, taskRestartButton1, taskDetailButton1);
            this.updateTaskRow(this.getTask(1), taskProgressBar2, taskTitleLabel2, taskProgressLabel2, taskRestartButton2, taskDetailButton2);
            this.updateTaskRow(this.getTask(2), taskProgressBar3, taskTitleLabel3, taskProgressLabel3, taskRestartButton3, taskDetailButton3);
            this.updateTaskRow(this.getTask(3), taskProgressBar4, taskTitleLabel4, taskProgressLabel4, taskRestartButton4, taskDetailButton4);
            this.updateTaskRow(this.getTask(4), taskProgressBar5, taskTitleLabel5, taskProgressLabel5, taskRestartButton5, taskDetailButton5);
        }
    }

    private void updateTaskRow(TaskProgress task, PercentDoubleTextProgressBar progressBar, Label titleLabel, Label progressLabel, TextButton restartButton, TextButton detailButton) {
        // Colors are reset to white and the restart button is hidden first. This way a row whose
        // task changed status does not keep the green or coral of its earlier state.
        if (task != null) {
            progressBar.setColor(Color.WHITE);
            titleLabel.setColor(Color.WHITE);
            progressLabel.setColor(Color.WHITE);
            restartButton.setColor(Color.WHITE);
            String status = "";
            restartButton.setVisible(false);
            detailButton.setVisible(true);

            switch (task.status) {
                case COMPLETED: {
                    status = "(Completed) ";
                    // Restart is offered only under the same premium and fewer-than-3-restarts
                    // rule that the click listener checks again.
                    if (player.premium && task.restarts < 3) {
                        restartButton.setVisible(true);
                        restartButton.setColor(Color.GREEN);
                    }
                    progressBar.setColor(Color.GREEN);
                    titleLabel.setColor(Color.GREEN);
                    progressLabel.setColor(Color.GREEN);
                    break;
                }
                // A collected task gets the "(Fight Boss) " prefix and a coral color. Any other
                // status keeps white with no prefix.
                case COLLECTED: {
                    status = "(" + "Fight Boss" + ") ";
                    progressBar.setColor(Color.CORAL);
                    titleLabel.setColor(Color.CORAL);
                    progressLabel.setColor(Color.CORAL);
                    break;
                }
                default:
                    break;
            }
            // The restart count is shown against 3 for premium players and against 1 for others.
            // Example: a premium player's completed task "X" with 1 restart reads "(Completed) X
            // (1/3)"; for a player without premium it reads "(1/1)".
            String taskTitle = status + task.type.taskName + " " + "(" + task.restarts;
            if (player.premium) {
                taskTitle += "/" + 3 + ")";
            } else taskTitle += "/" + 1 + ")";
            // Shows kills against the type's threshold, such as "40 of 100", with both numbers
            // passed through Format.format.
            progressLabel.setText(Format.format(task.getKilled()) + " of " + Format.format(task.type.tierThreshold));
            titleLabel.setText(taskTitle);

            // Progress is a percent, so the bar range is 0..100. The range comes first, as a new
            // bar's range of 0..0 would clamp the value.
            progressBar.setRange(0, 100);
            progressBar.setValue(task.getProgress());
        } else {
            titleLabel.setText("");
            progressLabel.setText("");
            progressBar.setColor(Color.WHITE);
            progressBar.setValue(0);
            progressBar.setRange(0, 100);
            restartButton.setVisible(false);
            detailButton.setVisible(false);
        }
    }

    /**
     * Lays out nine chest types in a 3-by-3 grid. The table.row() after every third chest starts
     * the next grid row.
     */
    final void showChests(Table tableChest) {
        activeTab = "Chests";
        updateTabHighlight();
        tableChest.clear();
        Table table = new Table(skin);

        this.addChestRow(table, ChestType.CHEST_TYPE_1);
        this.addChestRow(table, ChestType.CHEST_TYPE_2);
        this.addChestRow(table, ChestType.CHEST_TYPE_3);
        table.row();
        this.addChestRow(table, ChestType.CHEST_TYPE_4);
        this.addChestRow(table, ChestType.CHEST_TYPE_5);
        this.addChestRow(table, ChestType.CHEST_TYPE_6);
        table.row();
        this.addChestRow(table, ChestType.CHEST_TYPE_7);
        this.addChestRow(table, ChestType.CHEST_TYPE_8);
        this.addChestRow(table, ChestType.CHEST_TYPE_9);
        table.row();

        tableChest.add(table).grow().top().row();
    }

    /**
     * Each cell shows the chest item's icon with its inventory count, the secondary item's icon
     * with its count, and below them the chest name colored by rarity across both columns. The
     * counts are read when the cell is built.
     */
    private void addChestRow(Table table, final ChestType chest) {
        Table innerTab = new Table(skin);
        innerTab.setBackground("fw_window-1-result-10p");

        ImageTextButton chestButton = UiFactory.createImageTextButton();
        innerTab.add(chestButton).padRight(10);
        // Both icons get a minimum size of iconSize / 1.2, so they draw a little smaller than the
        // full icon size.
        chestButton.getStyle().imageUp = UiFactory.getIcon(chest.itemId);
        chestButton.getStyle().imageUp.setMinWidth(UiFactory.iconSize / 1.2f);
        chestButton.getStyle().imageUp.setMinHeight(UiFactory.iconSize / 1.2f);
        chestButton.setText("" + player.inventory.getCount(chest.itemId));

        ImageTextButton keyButton = UiFactory.createImageTextButton();
        innerTab.add(keyButton).row();
        keyButton.getStyle().imageUp = UiFactory.getIcon(chest.secondaryItemId);
        keyButton.getStyle().imageUp.setMinWidth(UiFactory.iconSize / 1.2f);
        keyButton.getStyle().imageUp.setMinHeight(UiFactory.iconSize / 1.2f);
        keyButton.setText("" + player.inventory.getCount(chest.secondaryItemId));

        Label chestLabel = new Label(chest.name, skin);
        chestLabel.setColor(ChestHelper.getColor(chest.rarity));
        innerTab.add(chestLabel).colspan(2);

        table.add(innerTab).pad(5, 10, 5, 10);

        // The chest button and the key button both call openChest with the same chest type.
        // super.clicked then keeps ClickListener's default handling.
        chestButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                QuestMenu.this.openChest(chest);
                super.clicked(event, x, y);
            }
        });

        keyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                QuestMenu.this.openChest(chest);
                super.clicked(event, x, y);
            }
        });
    }

    /**
     * The flag is set before ChestHelper.open, so it is already true while the open runs.
     */
    final void openChest(ChestType type) {
        player.openingChest = true;
        ChestHelper.open(type);
    }

    /**
     * Follows the same pattern as showTasks, with three mission rows for indexes 0 to 2, and ends
     * with updateMissions to fill them.
     */
    final void showMissions(Table table) {
        activeTab = "Missions";
        updateTabHighlight();
        table.clear();

        ProgressBar.ProgressBarStyle progressBarStyle = new ProgressBar.ProgressBarStyle(skin.get("default-small", ProgressBar.ProgressBarStyle.class));
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.fontColor = Palette.TEXT;
        labelStyle.font = AppContext.game.getFont();

        missionProgressBar1 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);
        missionProgressBar2 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);
        missionProgressBar3 = new PercentDoubleTextProgressBar("", 0, 0, 0.01f, false, progressBarStyle, labelStyle);

        missionProgressBar1.setAnimateDuration(0.4f);
        missionProgressBar2.setAnimateDuration(0.4f);
        missionProgressBar3.setAnimateDuration(0.4f);

        missionCollectButton1 = createMissionCollectButton(0);
        missionCollectButton2 = createMissionCollectButton(1);
        missionCollectButton3 = createMissionCollectButton(2);

        missionDetailButton1 = createMissionDetailButton(0);
        missionDetailButton2 = createMissionDetailButton(1);
        missionDetailButton3 = createMissionDetailButton(2);

        missionPointsLabel = new Label("", skin);
        this.missionProgressLabel1 = new Label("", skin);
        this.missionProgressLabel2 = new Label("", skin);
        this.missionProgressLabel3 = new Label("", skin);
        this.missionTitleLabel1 = new Label("", skin);
        this.missionTitleLabel2 = new Label("", skin);
        this.missionTitleLabel3 = new Label("", skin);
        this.missionDescriptionLabel1 = new Label("", skin);
        this.missionDescriptionLabel2 = new Label("", skin);
        this.missionDescriptionLabel3 = new Label("", skin);

        missionDescriptionLabel1.setWrap(true);
        missionDescriptionLabel2.setWrap(true);
        missionDescriptionLabel3.setWrap(true);

        missionProgressBar1.setFontScale(0.6f);
        missionProgressBar2.setFontScale(0.6f);
        missionProgressBar3.setFontScale(0.6f);

        missionProgressBar1.setupDefaultSeparatorBars();
        missionProgressBar2.setupDefaultSeparatorBars();
        missionProgressBar3.setupDefaultSeparatorBars();

        // The header row holds the mission points label, which updateMissions fills.
        Table mission = new Table(skin);
        Table missionTable = new Table();
        missionTable.add(new Label("Mission Points: ", skin)).left().padRight(5);
        missionTable.add(missionPointsLabel).right().row();
        mission.add(missionTable).center().growX().row();

        this.addMissionRow(mission, this.missionTitleLabel1, this.missionProgressLabel1, missionProgressBar1, missionCollectButton1, missionDetailButton1);
        this.addMissionRow(mission, this.missionTitleLabel2, this.missionProgressLabel2, missionProgressBar2, missionCollectButton2, missionDetailButton2);
        this.addMissionRow(mission, this.missionTitleLabel3, this.missionProgressLabel3, missionProgressBar3, missionCollectButton3, missionDetailButton3);

        table.add(mission).grow().width(850).top().row();
        this.updateMissions();
    }

    /**
     * Uses the same row layout as addTaskRow. The pane is left-aligned here and spans three
     * columns.
     */
    private void addMissionRow(Table table, Label titleLabel, Label progressLabel, PercentDoubleTextProgressBar progressBar, TextButton collectButton, TextButton detailButton) {
        table.add().padTop(1).row();
        Table cell = new Table(skin);
        ScrollPane pane = new ScrollPane(cell, skin, "list");
        pane.setScrollingDisabled(true, false);
        pane.setFadeScrollBars(false);
        pane.setScrollbarsVisible(true);
        pane.setFlingTime(0.2f);
        pane.setOverscroll(false, false);

        Table buttonTable = new Table();
        buttonTable.add(collectButton).size(100, 38).right().padRight(5);
        buttonTable.add(detailButton).size(100, 38).right().row();

        Table infoTable = new Table();
        infoTable.add(titleLabel).left().growX();
        infoTable.add(progressLabel).right().row();
        infoTable.add(progressBar).left().growX().height(12).colspan(2).row();

        cell.add(infoTable).center().width(600).padRight(10);
        cell.add(buttonTable).row();
        cell.add().fillY().row();
        table.add(pane).height(55).left().width(850).expandX().colspan(3).padBottom(10).row();
    }

    /**
     * Mission detail buttons are visible from the start. When no mission exists at the index, the
     * click returns early because getMission gives null.
     */
    private TextButton createMissionDetailButton(int index) {
        final TextButton button = new TextButton("Detail", skin);
        this.addMissionDetailListener(button, index);
        return button;
    }

    /**
     * Starts hidden and without text. updateMissionRow sets it to "Collect" or "Cancel" depending
     * on the mission's status.
     */
    private TextButton createMissionCollectButton(int index) {
        final TextButton button = new TextButton("", skin);
        button.setVisible(false);
        this.addMissionCollectListener(button, index);
        return button;
    }

    private void addMissionDetailListener(final TextButton detailButton, final int index) {
        detailButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final MissionProgress progress = QuestMenu.this.getMission(index);
                if (progress == null) return;
                QuestMenu.this.showMissionDetails(progress);
            }
        });
    }

    private TextButton createTaskDetailButton(int index) {
        final TextButton button = new TextButton("Detail", skin);
        this.addTaskDetailListener(button, index);
        button.setVisible(false);
        return button;
    }

    private void addTaskDetailListener(final TextButton detailButton, final int index) {
        detailButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final TaskProgress progress = QuestMenu.this.getTask(index);
                if (progress == null) return;
                QuestMenu.this.showTaskDialog(progress);
            }
        });
    }

    /**
     * Builds a 600x500 window from the mission's fields as they are at this moment, then adds it
     * to the stage.
     */
    final void showMissionDetails(final MissionProgress progress) {
        final Table window = createWindow("Mission", 600, 500, true, null, true, true);
        Table table = new Table(skin);
        table.add().growY();
        table.row();
        Table content = new Table(skin);
        content.add("Mission: " + progress.getName()).padBottom(10).row();
        String type;
        // Maps each known mission kind to a readable name. Any other kind leaves the Type text
        // empty.
        if (MissionType.COLLECT_EXP_POINTS.equals(progress.definition.kind)) {
            type = "Collect Exp";
        } else if (MissionType.COLLECT_EXP_POINTS_FROM_MONSTER.equals(progress.definition.kind)) {
            type = "Collect Exp from Creature";
        } else if (MissionType.KILL_MONSTERS.equals(progress.definition.kind)) {
            type = "Kill Creatures";
        } else if (MissionType.COLLECT_ITEMS.equals(progress.definition.kind)) {
            type = "Collect Items";
        } else if (MissionType.COLLECT_ITEMS_FROM_MONSTER.equals(progress.definition.kind)) {
            type = "Collect Items from Creature";
        } else if (MissionType.COMPLETE_TASK.equals(progress.definition.kind)) {
            type = "Complete Task";
        } else type = "";

        content.add("Type: " + type).row();

        // A mission that carries a condition shows its city name in cyan.
        if (progress.definition.condition != null) {
            Label cityLabel = new Label("At City: " + progress.definition.condition.name, skin);
            cityLabel.setColor(Color.CYAN);
            content.add(cityLabel).row();
        }
        Label goalLabel = new Label("Goal: " + Format.format(progress.goal), skin);
        Label completedLabel = new Label("Completed: " + Format.format(progress.completed), skin);
        // The cast drops the fraction, so 99.7 percent shows as "99%".
        Label percentLabel = new Label("Progress: " + Format.format((int) (progress.getProgressPercent())) + "%", skin);
        // The labels turn green once completed reaches or passes goal. This check reads only those
        // two numbers, not the status.
        if (progress.completed >= progress.goal) {
            goalLabel.setColor(Color.GREEN);
            completedLabel.setColor(Color.GREEN);
            percentLabel.setColor(Color.GREEN);
        }
        content.add(goalLabel).padTop(10).row();
        content.add(completedLabel).row();
        content.add(percentLabel).padBottom(40).row();

        Table descThatWraps = new Table(skin);
        // The description sits in a 200-high pane that scrolls only vertically, so long text does
        // not stretch the window.
        ScrollPane scroll = new ScrollPane(descThatWraps, skin, "list");
        scroll.setScrollingDisabled(true, false);
        scroll.setFadeScrollBars(false);
        scroll.setScrollbarsVisible(true);
        scroll.setFlingTime(0.2f);
        scroll.setOverscroll(false, false);

        Label desc = new Label("Description: " + progress.getDescription(), skin);
        desc.setWrap(true);
        desc.setAlignment(Align.left);
        desc.setColor(Color.LIGHT_GRAY);

        descThatWraps.add(desc).growX().row();
        descThatWraps.add().growY();
        content.add(scroll).growX().height(200).row();

        table.add(content).grow().row();
        table.add().growY().row();
        window.add(table).padBottom(10).grow().center();
        window.add().growY();
        stage.addActor(window);
    }

    /**
     * One button serves two actions, chosen from the mission's status when it is clicked. A
     * COMPLETED mission gets the collect confirm, an ACTIVE one gets the cancel confirm, and any
     * other status opens nothing. Yes passes 1 and No passes 0 to the listener.
     */
    private void addMissionCollectListener(final TextButton collectButton, final int index) {
        collectButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                final MissionProgress progress = QuestMenu.this.getMission(index);
                if (progress == null) return;
                if (MissionStatus.COMPLETED.equals(progress.status)) {
                    DimDialogs.showConfirmDialog(stage, "Collect Mission", "Be sure you have empty space in your backpack. Proceed to collect your reward on Mission " + progress.getName() + "?", new String[]{"Yes", "No"}, new Integer[]{1, 0}, new MissionCollectListener(progress));
                } else if (MissionStatus.ACTIVE.equals(progress.status)) {
                    DimDialogs.showConfirmDialog(stage, "Cancel Mission", "Are you sure you want to cancel Mission " + progress.getName() + "?", new String[]{"Yes", "No"}, new Integer[]{1, 0}, new MissionCancelListener(progress));
                }
            }
        });
    }

    /**
     * Unlike updateTasks, this has no active-tab check. It writes to the mission widgets, so
     * showMissions must have run at least once before it is called. It refreshes rows for indexes
     * 0 to 2 and then the points label.
     */
    public final void updateMissions() {
        player.getMissions();
        this.updateMissionRow(0, missionTitleLabel1, missionProgressLabel1, missionDescriptionLabel1, missionProgressBar1, missionCollectButton1);
        this.updateMissionRow(1, missionTitleLabel2, missionProgressLabel2, missionDescriptionLabel2, missionProgressBar2, missionCollectButton2);
        this.updateMissionRow(2, missionTitleLabel3, missionProgressLabel3, missionDescriptionLabel3, missionProgressBar3, missionCollectButton3);
        missionPointsLabel.setText(Format.format(player.missionPoints));
    }

    private void updateMissionRow(int index, Label titleLabel, Label progressLabel, Label descriptionLabel, PercentDoubleTextProgressBar progressBar, TextButton collectButton) {
        final MissionProgress progress = this.getMission(index);

        // Colors are reset on every refresh, so a row that is no longer completed loses its green.
        // The collect button defaults to green.
        titleLabel.setColor(Color.WHITE);
        progressLabel.setColor(Color.WHITE);
        progressBar.setColor(Color.WHITE);
        collectButton.setColor(Color.GREEN);
        if (progress != null) {
            titleLabel.setText(progress.getName());
            descriptionLabel.setText(progress.getDescription());
            progressLabel.setText(Format.format(progress.completed) + " of " + Format.format(progress.goal));
            // The range is set before the value, so the percent is not clamped by a new bar's 0..0
            // range.
            progressBar.setRange(0, 100);
            progressBar.setValue(progress.getProgressPercent());

            if (MissionStatus.COMPLETED.equals(progress.status)) {
                titleLabel.setColor(Color.GREEN);
                progressLabel.setColor(Color.GREEN);
                progressBar.setColor(Color.GREEN);
                collectButton.setVisible(true);
                collectButton.setText("Collect");
            } else if (MissionStatus.ACTIVE.equals(progress.status)) {
                collectButton.setColor(Palette.ACTIVE);
                collectButton.setVisible(true);
                collectButton.setText("Cancel");
            } else collectButton.setVisible(false);
        } else {
            titleLabel.setText("");
            descriptionLabel.setText("");
            progressLabel.setText("");
            progressBar.setRange(0, 100);
            progressBar.setValue(0);
            collectButton.setVisible(false);
        }
    }

    /**
     * Works like getTask: any exception, such as an index past the end of the list, gives null.
     */
    final MissionProgress getMission(int index) {
        try {
            return player.getMissions().get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resets the three tab buttons to white, then marks the button matching activeTab in tabMenu.
     * With a null activeTab, no button is marked. It needs the buttons and tabMenu that build
     * creates.
     */
    private void updateTabHighlight() {
        missionsButton.setColor(Color.WHITE);
        tasksButton.setColor(Color.WHITE);
        chestsButton.setColor(Color.WHITE);

        if (activeTab != null) {
            if (activeTab.equals("Missions")) {
                tabMenu.setActiveButton(missionsButton);
            }
            if (activeTab.equals("Tasks")) {
                tabMenu.setActiveButton(tasksButton);
            }
            if (activeTab.equals("Chests")) {
                tabMenu.setActiveButton(chestsButton);
            }
        }
    }
}
