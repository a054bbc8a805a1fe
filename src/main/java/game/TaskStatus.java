package game;

/**
 * Where a player's task stands. A task that is none of ACTIVE, COMPLETED or COLLECTED (so
 * CANCELLED, or no progress at all) can be started again.
 */
public enum TaskStatus {
    ACTIVE,
    COMPLETED,
    COLLECTED,
    CANCELLED
}
