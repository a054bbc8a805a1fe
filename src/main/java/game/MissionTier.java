package game;

/**
 * Mission tiers in rising order. Quest.setStats takes the lowest tier's level, points and gold and
 * the highest tier's level; exp is the experience a mission of the tier rewards.
 */
public enum MissionTier {
    TIER_1(1, 1, 100, 1_000),
    TIER_2(5, 2, 250, 2_500),
    TIER_3(10, 3, 500, 5_000),
    TIER_4(20, 5, 1_000, 10_000),
    TIER_5(30, 7, 2_000, 25_000),
    TIER_6(40, 10, 3_500, 50_000),
    TIER_7(50, 13, 5_000, 100_000),
    TIER_8(75, 17, 7_500, 200_000),
    TIER_9(100, 22, 10_000, 400_000),
    TIER_10(150, 28, 15_000, 800_000),
    TIER_11(200, 35, 20_000, 1_500_000),
    TIER_12(250, 43, 30_000, 2_500_000),
    TIER_13(300, 52, 50_000, 4_000_000);

    public int level;
    public int points;
    public int gold;
    public int exp;

    MissionTier(int level, int points, int gold, int exp) {
	this.level = level;
	this.points = points;
	this.gold = gold;
	this.exp = exp;
    }
}
