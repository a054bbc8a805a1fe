package game;

import java.io.Serializable;

/**
 * Collects the reward of a completed task.
 */
public class CollectTaskPacket implements Serializable {
    public final int taskId;
    public final int npcId;

    public CollectTaskPacket(int taskId, int npcId) {
        this.taskId = taskId;
        this.npcId = npcId;
    }
}
