/*
 * Holds the local player's character state and every value the server reports. It also derives
 * further values: level progress from experience, task status from the task list, and perk bonuses
 * from charging. Updates write the fields directly and raise the change flags.
 */
package game;

import java.util.ArrayList;
import java.util.List;

/**
 * The player: a character on the map plus everything the server tells about it. The change flags
 * are raised when an answer arrives and cleared by the game at the end of the frame.
 */
public class PlayerData extends Character {
    public int id;
    public String name;
    public boolean initialized;
    public final Mount mount = new Mount();
    public NpcCharacter character;
    public Character poisonTarget, stunTarget, slowTarget;

    public Wallet wallet = new Wallet();
    public Bank bank = new Bank();
    public Inventory inventory = new Inventory();
    public Skills skills = new Skills();
    public Charging charging = new Charging();
    public List<TaskProgress> tasks = new ArrayList<>();
    public List<MissionProgress> missions = new ArrayList<>();

    public int level = 1;
    public long experience;
    public int health, maxHealth, mana, maxMana;
    public int speed;
    public int spiritPoints;
    public double energy, bonusEnergy;
    public boolean energyBoosted;
    public double skullTime, logoutBlock;
    public boolean blessed;
    public long bountyGold;
    public int fragsToday, fragsWeek, fragsMonth;
    public boolean fragLimitBonus, fragLimitBoost, warMode;
    public int taskPoints, missionPoints;
    public boolean premium;
    public int trainingMinutes;
    public boolean openingChest;
    public boolean chargingSuspended;

    /**
     * Raised by applied updates: PlayerUpdate sets needsRefresh and bankReady, and OfferListUpdate
     * sets marketReady.
     */
    public boolean tasksChanged, needsRefresh, marketReady, bankReady, chargingChanged;

    public String getName() { return name; }
    public int getLevel() { return level; }
    public int getHealth() { return health; }
    public int getMaxHealth() { return maxHealth; }
    public int getSpeed() { return speed; }
    public boolean isEnergyBoosted() { return energyBoosted; }
    public boolean hasFragLimitBonus() { return fragLimitBonus; }
    public boolean hasFragLimitBoost() { return fragLimitBoost; }
    public List<TaskProgress> getTasks() { return tasks; }
    public List<MissionProgress> getMissions() { return missions; }

    /**
     * Each perk bonus is the value the current charging state reports for that perk.
     */
    public int getSpeedBonus() { return charging.bonus(CharacterPerk.SPEED); }
    public int getMeleeBonus() { return charging.bonus(CharacterPerk.SKILL_MELEE); }
    public int getDistanceBonus() { return charging.bonus(CharacterPerk.SKILL_DISTANCE); }
    public int getMagicBonus() { return charging.bonus(CharacterPerk.SKILL_MAGIC); }
    public int getShieldingBonus() { return charging.bonus(CharacterPerk.SKILL_DEFENSE); }

    /**
     * Experience a character needs to reach a level: 50/3 * (L^3 - 6L^2 + 17L - 12).
     */
    static long expForLevel(int level) {
        // Long arithmetic keeps the cube from overflowing int at high levels. The cubic equals
        // (L-1)(L^2-5L+12), so level 1 needs 0. Level 2 gives (400-1200+1700-600)/3 = 100, level 3
        // gives 200 and level 4 gives 400.
        return (50L * level * level * level - 300L * level * level + 850L * level - 600L) / 3;
    }

    public long getExpLeft() {
        // Example: at level 2 with 150 experience, 200 - 150 = 50 remain.
        return expForLevel(level + 1) - experience;
    }

    public float getLevelPercent() {
        long from = expForLevel(level);
        // Share of the span from this level's threshold to the next one. At level 2 with 150
        // experience this is (150-100)*100/(200-100) = 50.
        return (experience - from) * 100f / (expForLevel(level + 1) - from);
    }

    public String getLevelText() {
        // Truncated to a whole percent, for example "2 (50%)".
        return level + " (" + (int) getLevelPercent() + "%)";
    }

    public TaskProgress getProgress(TaskType task) {
        // Linear search that returns the first entry of that type, or null when the player has no
        // progress for it.
        for (TaskProgress progress : tasks)
            if (progress.type == task) return progress;
        return null;
    }

    private boolean hasStatus(TaskType task, TaskStatus status) {
        TaskProgress progress = getProgress(task);
        // A task with no progress entry counts as having none of the statuses.
        return progress != null && progress.status == status;
    }

    public boolean isActive(TaskType task) { return hasStatus(task, TaskStatus.ACTIVE); }
    public boolean isCompleted(TaskType task) { return hasStatus(task, TaskStatus.COMPLETED); }
    public boolean isCollected(TaskType task) { return hasStatus(task, TaskStatus.COLLECTED); }

    /**
     * A mounted player is twice as wide.
     */
    public void applyMountSize() {
        // Sets a fixed 64 by 64, height included, whatever the current size is.
        setSize(64, 64);
    }
}
