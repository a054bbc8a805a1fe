package game;

import java.io.Serializable;

/**
 * Restarts a completed task (premium players, fewer than 3 restarts).
 */
public class TaskRestartRequest implements Serializable {
    public final int taskId;

    public TaskRestartRequest(int taskId) {
        this.taskId = taskId;
    }
}
