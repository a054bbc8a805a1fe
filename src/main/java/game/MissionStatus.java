package game;

/**
 * Where a player's mission stands: ACTIVE missions can be cancelled, COMPLETED ones collected.
 */
public enum MissionStatus {
    ACTIVE,
    COMPLETED,
    COLLECTED
}
