/*
 * Panel that lists the current npc character's tasks grouped by tier, and opens a details window
 * for each task with a Start, Cancel or Collect action. show() takes the player data once per
 * opening and calls buildTaskList. buildTaskList closes the panel when there is no character, the
 * npc is not ready, or the npc has no task list. Each task button is colored from the task's
 * progress and opens showTaskDetails. Start and Collect send packets directly, while Cancel goes
 * through CancelTaskListener and its confirm dialog. refresh() rebuilds the list when the player
 * data flags tasksChanged, and hide() clears the player's character.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskScreen extends BasePanel {

    /**
     * Player data taken in show(); buildTaskList, styleTaskButton, showTaskDetails and hide() all
     * read it.
     */
    private PlayerData taskState;
    /**
     * Package-visible so the cancel confirm step can read the npc id; set again on each
     * buildTaskList.
     */
    NpcCharacter character;

    public TaskScreen(PanelParent parent) {
        this.parent = parent;
    }

    @Override
    public void show() {
        // Stops a second show() from rebuilding; refresh() relies on this.
        if (shown) return;

        taskState = AppContext.game.getPlayer();

        // super.show() runs before the build, so the hide() calls inside buildTaskList find the
        // panel shown and close it.
        super.show();
        buildTaskList();
    }

    private void buildTaskList() {

        // Only possible when getPlayer() returned null; nothing is built then.
        if (this.taskState == null) return;
        character = taskState.character;
        // The panel closes if there is no character, or if the character's npc reports that it is
        // not ready.
        if (character == null || !character.npc.isReady()) {
            hide();
            return;
        }

        List<TaskType> tasks = character.npc.tasks;
        if (tasks == null) {
            hide();
            return;
        }

        Table window = createWindow(character.getName(), 750, 500, false, this, false, true);

        // Clearing the stage drops the previous window and any open detail windows, so a rebuild
        // on refresh does not stack copies.
        stage.clear();
        stage.addActor(window);

        Table body, left;
        Label label;

        window.row().expandX();
        body = new Table();
        {
            left = new Table(skin);
            left.defaults().expandX().pad(5);

            String text = "Tasks are a great way to challenge yourself, and maybe find some unique rewards. Advance your Task Tier by completing Tasks. Choose wisely:";
            label = new Label(text, skin);
            label.setWrap(true);
            left.add(label).colspan(2).padBottom(10).left().width(650).grow().row();

            Table ltable = new Table(skin);
            ltable.defaults().expandX().pad(5);

            ScrollPane leftPane = new ScrollPane(ltable, skin, "list");
            leftPane.setScrollingDisabled(true, false);
            // Scroll bars stay visible rather than fading.
            leftPane.setFadeScrollBars(false);
            leftPane.setScrollbarsVisible(true);
            leftPane.setFlingTime(0.2f);
            leftPane.setOverscroll(false, false);
            left.add(leftPane).grow();

            // distinct tiers, in the order their first task appears
            List<TaskTier> tlist = new ArrayList<>();
            // For example, tasks in tiers A, B, A, C give the list A, B, C.
            for (TaskType task : tasks) if (!tlist.contains(task.tier)) tlist.add(task.tier);

            for (TaskTier tier : tlist) {
                Table table = new Table(skin);
                table.setBackground("fw_window-1-result-10p");

                // A tier is greyed out when either requirement is unmet: enough points but too low
                // a level still locks it.
                if (taskState.taskPoints < tier.requiredPoints || taskState.getLevel() < tier.requiredLevel) {
                    table.setColor(Palette.LOCKED);
                }

                text = tier.name + " - " + tier.subtitle;
                table.add(new Label(text, skin)).row();;

                Table ttable = new Table(skin);
                ttable.defaults().pad(5);
                {
                    int i = 0;
                    for (TaskType task : tasks) {
                        // Each tier scans the full task list again and keeps only its own tasks,
                        // in list order.
                        if (!task.tier.equals(tier)) continue;
                        // A new row starts before every fourth button, so buttons sit three per
                        // row: indices 3, 6 and so on each begin a row.
                        if (i > 0 && i % 3 == 0) ttable.row();
                        i += 1;

                        TextButton btn = new TextButton(task.taskName, skin, "regular");
                        styleTaskButton(btn, task);
                        ttable.add(btn).width(200).height(40);
                    }
                }

                table.add(ttable).growX().row();
                ltable.add(table).top().growX().row();
            }
            // An empty expanding cell pushes the tier tables to the top of the scroll pane.
            ltable.add().expandY();

            body.add(left).top().expand().grow();
            // Empty expanding cell beside the list that takes up the rest of the width.
            body.add().expand();
        }
        window.add(body).colspan(2).expandX().row();
        window.add().expandY().row();
    }

    /**
     * Colors the button by the first state that matches, checked in order: active is sky blue,
     * completed is yellow, collected is green. Otherwise it is white when the tier's points and
     * level are both met, and the locked color if not. It also wires the button to open the detail
     * window.
     */
    private void styleTaskButton(TextButton btn, final TaskType task) {

        if (taskState.isActive(task)) btn.setColor(Color.SKY);
        else if (taskState.isCompleted(task)) btn.setColor(Color.YELLOW);
        else if (taskState.isCollected(task)) btn.setColor(Color.GREEN);
        else if (taskState.taskPoints >= task.tier.requiredPoints && taskState.getLevel() >= task.tier.requiredLevel) {
            btn.setColor(Color.WHITE);
        } else btn.setColor(Palette.LOCKED);

        btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showTaskDetails(task);
                super.clicked(event, x, y);
            }
        });
    }

    /**
     * Opens a new window over the list with requirements, progress, rewards, targets and boss. It
     * then adds at most one action button, picked from the task's progress.
     */
    final void showTaskDetails(final TaskType task) {

        Table window = createWindow(task.taskName, 600, 500, true, null, false, true);;
        stage.addActor(window);

        Table table = new Table(skin);
        {
            Label label;

            table.add().growX().row();

            label = new Label("Requirements", skin);
            table.add(label).padTop(20).center().row();

            label = new Label("Level: " + task.tier.requiredLevel, skin);
            table.add(label).center().row();

            label = new Label("Task Points: " + task.tier.requiredPoints, skin);
            table.add(label).center().row();

            // Only the zero tier shows the 10-point cap.
            if (task.tier.equals(TaskTier.TIER_ZERO)) {
                label = new Label("Max Points Allowed: " + 10, skin);
                table.add(label).center().row();
            }

            label = new Label("Amount to kill: " + Format.format(task.tierThreshold), skin);
            table.add(label).center().row();

            // The kill count appears only while the task is active.
            if (taskState.isActive(task)) {
                int amount = taskState.getProgress(task).getKilled();
                label = new Label("Amount killed: " + Format.format(amount), skin);
                table.add(label).center().row();
            }


            label = new Label("Rewards", skin);
            table.add(label).padTop(20).center().row();

            label = new Label("Task Points: " + Format.format(task.taskPoints), skin);
            table.add(label).center().row();

            label = new Label("Experience: " + Format.format(task.experience), skin);
            table.add(label).center().row();

            label = new Label("Gold: " + Format.format(task.gold), skin);
            table.add(label).center().row();

            label = new Label("Targets", skin);
            table.add(label).padTop(20).center().row();

            StringBuilder builder = new StringBuilder();
            // The separator starts empty and becomes a comma after the first name, so names join
            // as "A, B, C" with no trailing comma.
            String s = "";
            for (MonsterType m : task.monsters) {
                builder.append(s).append(m.stats.name);
                s = ", ";
            }
            label = new Label(builder, skin);
            table.add(label).center().row();


            label = new Label("Boss: ", skin);
            table.add(label).padTop(20).center().row();
            // With no leader, "No boss." appears under the heading instead.
            if (task.leader != null) {
                label = new Label(task.leader.stats.name, skin);
                table.add(label).center().row();
            } else {
                label = new Label("No boss.", skin);
                table.add(label).center().row();
            }

            table.add().growY().row();

            TaskProgress progress;
            // A completed task gets only Collect; the else branch handles every other status.
            if (taskState.isCompleted(task)) {
                TextButton collectButton = new TextButton("Collect", skin);
                collectButton.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        ServerConnection server = AppContext.server;
                        // The npc id is read at click time from the character set by the last
                        // buildTaskList.
                        int npcId = character.npc.id;
                        // Send failures are logged; the click still completes.
                        try {
                            server.connection.send(new CollectTaskPacket(task.taskId, npcId));
                        } catch (Exception e) {
                            AppContext.game.logError("Request failed", String.valueOf(e));
                        }
                        super.clicked(event, x, y);
                    }
                });
                table.add(collectButton).size(150, 40);
            } else {
                // Available when there is no progress, or when the status is none of ACTIVE,
                // COMPLETED or COLLECTED. Because && binds tighter than ||, the three status
                // checks form one group.
                boolean available = (progress = taskState.getProgress(task)) == null
                        || !TaskStatus.ACTIVE.equals(progress.status)
                        && !TaskStatus.COMPLETED.equals(progress.status)
                        && !TaskStatus.COLLECTED.equals(progress.status);

                if (available) {
                    TextButton startButton = new TextButton("Start", skin);
                    startButton.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            ServerConnection server = AppContext.server;
                            int npcId = character.npc.id;
                            try {
                                server.connection.send(new StartTaskPacket(task.taskId, npcId));
                            } catch (Exception e) {
                                AppContext.game.logError("Request failed", String.valueOf(e));
                            }
                            super.clicked(event, x, y);
                        }
                    });
                    table.add(startButton).size(150, 40);
                } else if ((progress = taskState.getProgress(task)) != null && TaskStatus.ACTIVE.equals(progress.status)) {
                    TextButton cancelButton = new TextButton("Cancel", skin);
                    // Cancel asks for confirmation first; CancelConfirmListener sends the request
                    // on Yes.
                    cancelButton.addListener(new CancelTaskListener(this, task));
                    table.add(cancelButton).size(150, 40);
                }
            }
        }

        window.add(table).grow().center().top();
    }

    @Override
    public void refresh() {
        show();
        // show() returns early while the panel is open, so this rebuild handles changes from then
        // on. Right after a first show it builds a second time when the flag is set, and the stage
        // clear in buildTaskList removes the first copy.
        if (taskState != null && taskState.tasksChanged) buildTaskList();

        super.refresh();
    }

    @Override
    public void hide() {
        if (!shown) return;
        // With the character cleared, a later show() closes the panel at once unless a new
        // character is set.
        taskState.character = null;
        super.hide();
    }


}
