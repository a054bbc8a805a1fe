/*
 * Tracks the player's count towards one mission's goal and turns it into a display name, a
 * description and a percentage. The quest definition is transient and is set again from the
 * mission both on construction and after deserialization.
 */
package game;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * How far the player is in one mission. The definition is the mission's own and is not sent.
 */
public class MissionProgress implements Serializable {
    public final Mission mission;
    public transient Quest definition;
    public MissionStatus status;
    public MissionTier rank;
    public int completed;
    public int goal;

    public MissionProgress(Mission mission, MissionStatus status, MissionTier rank, int goal) {
        this.mission = mission;
        this.definition = mission.definition;
        this.status = status;
        this.rank = rank;
        this.goal = goal;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // This must follow defaultReadObject, which fills mission first; without it definition
        // would stay null after deserialization and getName would throw.
        definition = mission.definition;
    }

    public String getName() {
        Quest q = definition;
        switch (q.kind) {
            case KILL_MONSTERS: return "Kill " + q.monster.stats.name;
            case COLLECT_ITEMS: return "Collect " + q.item.displayName;
            case COLLECT_ITEMS_FROM_MONSTER: return "Collect " + q.item.displayName + " from " + q.monster.stats.name;
            case COMPLETE_TASK: return "Complete " + q.task.taskName + " Task";
            // Reached by both experience kinds and by any kind not listed above.
            default: return "Collect Experience";
        }
    }

    public String getDescription() {
        return definition.description;
    }

    public float getProgressPercent() {
        // Capped at 100, and a goal of zero or less gives 0 instead of dividing by zero. Example:
        // 30 of 40 gives 75, and 50 of 40 gives 100.
        return goal <= 0 ? 0 : Math.min(100f, completed * 100f / goal);
    }

    public float getProgress() {
        return getProgressPercent();
    }
}
