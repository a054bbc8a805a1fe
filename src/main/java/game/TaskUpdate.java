/*
 * Server update that copies the given task list when built; apply replaces the player's tasks and
 * task points with it and sets tasksChanged.
 */
package game;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's tasks and task points.
 */
public class TaskUpdate implements ServerUpdate {
    private final List<TaskProgress> tasks;
    private final int taskPoints;

    public TaskUpdate(List<TaskProgress> tasks, int taskPoints) {
        this.tasks = new ArrayList<>(tasks);
        this.taskPoints = taskPoints;
    }

    @Override
    public void apply(PlayerData player) {
        player.tasks = tasks;
        player.taskPoints = taskPoints;
        player.tasksChanged = true;
    }
}
