package game;

/**
 * Task tiers in rising order. Each task of tier N rewards N task points (TaskType.taskPoints), and
 * requiredPoints grows so that a tier is reached with points from the tiers below it; tier-zero
 * tasks count for at most 10 points. threshold is the kills a task of the tier needs unless the
 * task gives its own.
 */
public enum TaskTier {
    TIER_ZERO("Tier 0", "Beginner", 1, 0, 100),
    TIER_ONE("Tier 1", "Novice", 20, 5, 500),
    TIER_TWO("Tier 2", "Apprentice", 40, 10, 1000),
    TIER_THREE("Tier 3", "Adept", 60, 25, 1500),
    TIER_FOUR("Tier 4", "Veteran", 80, 45, 2000),
    TIER_FIVE("Tier 5", "Expert", 100, 80, 2500),
    TIER_SIX("Tier 6", "Elite", 130, 120, 3000),
    TIER_SEVEN("Tier 7", "Master", 160, 160, 3500),
    TIER_EIGHT("Tier 8", "Grandmaster", 200, 200, 4000),
    TIER_NINE("Tier 9", "Legend", 250, 240, 5000);

    public String name;
    public String subtitle;
    public int requiredLevel;
    public int requiredPoints;
    public int threshold;

    TaskTier(String name, String subtitle, int requiredLevel, int requiredPoints, int threshold) {
	this.name = name;
	this.subtitle = subtitle;
	this.requiredLevel = requiredLevel;
	this.requiredPoints = requiredPoints;
	this.threshold = threshold;
    }
}
