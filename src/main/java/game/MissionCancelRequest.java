/*
 * A serializable request that names, by its id, the mission to cancel.
 */
package game;

import java.io.Serializable;

/**
 * Cancels an active mission.
 */
public class MissionCancelRequest implements Serializable {
    public final int missionId;

    public MissionCancelRequest(int missionId) {
        this.missionId = missionId;
    }
}
