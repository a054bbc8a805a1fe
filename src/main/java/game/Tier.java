/*
 * Defines three character tiers, each with a threshold, a slot count and a premium flag. Threshold
 * and slots both grow from BASIC to EXTREME, and only EXTREME is premium.
 */
package game;

public enum Tier {
    BASIC(1, "Basic", "Basic", "ch_tier_basic", 12_000, 20, false),
    INTERMEDIATE(2, "Intermediate", "Interm.", "ch_tier_inter", 50_000, 50, false),
    EXTREME(3, "Extreme", "Extreme", "ch_tier_extreme", 150_000, 100, true),;

    private int code;
    public String displayName;
    public String shortLabel;
    public String iconName;
    public int threshold;
    public int slots;
    public boolean premium;

    Tier(int code, String displayName, String shortLabel, String iconName, int threshold, int slots, boolean premium) {
	this.code = code;
	this.displayName = displayName;
	this.shortLabel = shortLabel;
	this.threshold = threshold;
	this.iconName = iconName;
	this.slots = slots;
	this.premium = premium;
    }
}
