package game;

import java.io.Serializable;

/**
 * Collects the reward of a completed mission.
 */
public class MissionCollectRequest implements Serializable {
    public final int missionId;

    public MissionCollectRequest(int missionId) {
        this.missionId = missionId;
    }
}
