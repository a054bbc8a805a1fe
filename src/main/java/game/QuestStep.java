package game;

/**
 * Quest steps a mission can unlock as its reward.
 */
public enum QuestStep {
    TAHARQA_ROOM_MAP_TO_HELLVIEW,
    QUEST_TUNDRA_CASTLE_ACCESS,
    QUEST_MOUNT_BLACK_WIDOW,
    QUEST_TOMBS_FINAL_1,
    QUEST_ELEMENTS_FINAL_TEST_REWARD_1
}
