/*
 * Snapshots a PlayerData's server-side values into an update and later copies them onto the
 * receiving player. Scalars are copied by value, while the wallet, bank, inventory and skills are
 * held by reference and handed over as the same objects. Applying runs the skill announcement
 * first, then overwrites every field, then sets the flags.
 */
package game;

/**
 * The player's own values: stats, wallet, bank, backpack and skills. Applying it announces skill
 * level-ups and refreshes the panels that show them; an answer to a chest opening ends the opening.
 */
public class PlayerUpdate implements ServerUpdate {
    private final int id, level, health, maxHealth, mana, maxMana, speed, spiritPoints, fragsToday, fragsWeek, fragsMonth, taskPoints, missionPoints, trainingMinutes;
    private final String name;
    private final long experience, bountyGold;
    private final double energy, bonusEnergy, skullTime, logoutBlock;
    private final boolean energyBoosted, blessed, fragLimitBonus, fragLimitBoost, warMode, premium, chargingSuspended;
    private final Wallet wallet;
    private final Bank bank;
    private final Inventory inventory;
    private final Skills skills;

    /**
     * Reads every field from the source player; the object fields refer to the same instances as
     * the source and are not cloned.
     */
    public PlayerUpdate(PlayerData from) {
        id = from.id;
        name = from.name;
        level = from.level;
        experience = from.experience;
        health = from.health;
        maxHealth = from.maxHealth;
        mana = from.mana;
        maxMana = from.maxMana;
        speed = from.speed;
        spiritPoints = from.spiritPoints;
        energy = from.energy;
        bonusEnergy = from.bonusEnergy;
        energyBoosted = from.energyBoosted;
        skullTime = from.skullTime;
        logoutBlock = from.logoutBlock;
        blessed = from.blessed;
        bountyGold = from.bountyGold;
        fragsToday = from.fragsToday;
        fragsWeek = from.fragsWeek;
        fragsMonth = from.fragsMonth;
        fragLimitBonus = from.fragLimitBonus;
        fragLimitBoost = from.fragLimitBoost;
        warMode = from.warMode;
        taskPoints = from.taskPoints;
        missionPoints = from.missionPoints;
        premium = from.premium;
        trainingMinutes = from.trainingMinutes;
        chargingSuspended = from.chargingSuspended;
        wallet = from.wallet;
        bank = from.bank;
        inventory = from.inventory;
        skills = from.skills;
    }

    @Override
    public void apply(PlayerData to) {
        // Only a later update of the same player announces its level-ups, not the first one.
        if (to.id == id) CombatUtils.announceLevelUps(to, skills.melee, skills.distance, skills.magic, skills.shielding);
        // This must come after the announcement: the id check reads the player's previous id, and
        // to.skills still holds the old skills while the new levels are passed in.
        to.id = id;
        to.name = name;
        to.level = level;
        to.experience = experience;
        to.health = health;
        to.maxHealth = maxHealth;
        to.mana = mana;
        to.maxMana = maxMana;
        to.speed = speed;
        to.spiritPoints = spiritPoints;
        to.energy = energy;
        to.bonusEnergy = bonusEnergy;
        to.energyBoosted = energyBoosted;
        to.skullTime = skullTime;
        to.logoutBlock = logoutBlock;
        to.blessed = blessed;
        to.bountyGold = bountyGold;
        to.fragsToday = fragsToday;
        to.fragsWeek = fragsWeek;
        to.fragsMonth = fragsMonth;
        to.fragLimitBonus = fragLimitBonus;
        to.fragLimitBoost = fragLimitBoost;
        to.warMode = warMode;
        to.taskPoints = taskPoints;
        to.missionPoints = missionPoints;
        to.premium = premium;
        to.trainingMinutes = trainingMinutes;
        to.chargingSuspended = chargingSuspended;
        // The player takes over the update's own objects, so the update and the player share them
        // afterwards.
        to.wallet = wallet;
        to.bank = bank;
        to.inventory = inventory;
        to.skills = skills;
        // Cleared by every update, not only by one that follows a chest opening.
        to.openingChest = false;
        to.needsRefresh = true;
        // Raised each time, because every update carries the bank.
        to.bankReady = true;
    }
}
