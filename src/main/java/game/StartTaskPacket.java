package game;

import java.io.Serializable;

/**
 * Starts a task of the task giver.
 */
public class StartTaskPacket implements Serializable {
    public final int taskId;
    public final int npcId;

    public StartTaskPacket(int taskId, int npcId) {
        this.taskId = taskId;
        this.npcId = npcId;
    }
}
