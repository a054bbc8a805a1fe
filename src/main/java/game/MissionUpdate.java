/*
 * Carries the player's mission list and mission points from the server and, when applied, replaces
 * both on the player.
 */
package game;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's missions and mission points.
 */
public class MissionUpdate implements ServerUpdate {
    private final List<MissionProgress> missions;
    private final int missionPoints;

    public MissionUpdate(List<MissionProgress> missions, int missionPoints) {
        // Copied so that later changes to the caller's list do not alter the update.
        this.missions = new ArrayList<>(missions);
        this.missionPoints = missionPoints;
    }

    @Override
    public void apply(PlayerData player) {
        player.missions = missions;
        player.missionPoints = missionPoints;
    }
}
