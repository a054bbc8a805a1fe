package game;

/**
 * The goal of a mission; Quest's factories set it as the quest's kind.
 */
public enum MissionType {
    KILL_MONSTERS,
    COLLECT_EXP_POINTS,
    COLLECT_EXP_POINTS_FROM_MONSTER,
    COLLECT_ITEMS,
    COLLECT_ITEMS_FROM_MONSTER,
    COMPLETE_TASK
}
