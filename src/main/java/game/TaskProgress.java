package game;

import java.io.Serializable;

/**
 * How far the player is in one task, and how often it was restarted.
 */
public class TaskProgress implements Serializable {
    public TaskType type;
    public TaskStatus status;
    public int restarts;
    public int killed;

    public TaskProgress(TaskType type, TaskStatus status) {
        this.type = type;
        this.status = status;
    }

    public int getKilled() {
        return killed;
    }

    /**
     * Kills done, in percent of the kills the task needs.
     */
    public float getProgress() {
        return Math.min(100f, killed * 100f / type.tierThreshold);
    }
}
