package game;

import java.util.Arrays;
import java.util.List;

/**
 * The non-player characters the client knows. The nine task givers each hold a share of the
 * tasks, rising in tier from Bruce (tiers zero and one) to Dardariel (tiers seven to nine), and
 * every TaskType belongs to exactly one of them. TRAINER and TRADER give no tasks.
 */
public enum Npc {
    BRUCE(1, "Bruce", Arrays.asList(
	    TaskType.TASK_BATS, TaskType.TASK_LARVAE, TaskType.TASK_REGULAR_DWARVES, TaskType.TASK_REGULAR_ELVES,
	    TaskType.TASK_SKELETONS, TaskType.TASK_DWARVES, TaskType.TASK_ELFS, TaskType.TASK_REGULAR_ORCS,
	    TaskType.TASK_REGULAR_CYCLOPS, TaskType.TASK_BLACK_SPIDERS, TaskType.TASK_REGULAR_DRAGONS),
	    new Location("Lunera", 3, 15, 0)),
    FOWLER(2, "Fowler", Arrays.asList(
	    TaskType.TASK_ORCS, TaskType.TASK_MINOTAURS, TaskType.TASK_CYCLOPS, TaskType.TASK_SPIDERS,
	    TaskType.TASK_UNDEADS),
	    new Location("Lunera", 5, 26, 0)),
    JOSH(3, "Josh", Arrays.asList(
	    TaskType.TASK_FROZEN_MINOTAUR, TaskType.TASK_BANSHEES, TaskType.TASK_TIGERS, TaskType.TASK_WEREWOLVES,
	    TaskType.TASK_NORMAL_DRAGON, TaskType.TASK_THUNDER_DRAGONS, TaskType.TASK_NIGHT_ELF),
	    new Location("Umbra", 15, 3, 0)),
    DEVANA(4, "Devana", Arrays.asList(
	    TaskType.TASK_DRAGONS, TaskType.TASK_SAVAGE, TaskType.TASK_ROTTEN, TaskType.TASK_MEDUSA,
	    TaskType.TASK_GRIM, TaskType.TASK_WITCHES),
	    new Location("Dragon Island", 15, 15, 0)),
    KIVA(5, "Kiva", Arrays.asList(
	    TaskType.TASK_NOMADS, TaskType.TASK_MUUMMY, TaskType.TASK_NOMAD_LEADER, TaskType.TASK_DARK_DRAGONS),
	    new Location("Yakkah", 15, 27, 0)),
    HENRY(6, "Henry", Arrays.asList(
	    TaskType.TASK_HOLLOW, TaskType.TASK_HIGH_WEREWOLVES, TaskType.TASK_VAMPIRES, TaskType.TASK_BANSHEE,
	    TaskType.TASK_ELF_LORD, TaskType.TASK_EXPLORER),
	    new Location("Tundra", 4, 26, 0)),
    UNAK(7, "Unak", Arrays.asList(
	    TaskType.TASK_ICE_DRAGONS, TaskType.TASK_DESTROYERS, TaskType.TASK_FROST_HYDRAS, TaskType.TASK_DRY_DRAGONS,
	    TaskType.TASK_BEHEMOTH, TaskType.TASK_SABERTOOTH, TaskType.TASK_RHINO, TaskType.TASK_ICES,
	    TaskType.TASK_PANTHER, TaskType.TASK_ICE_WITCHES),
	    new Location("Panuk", 4, 26, 0)),
    DINIEL(8, "Diniel", Arrays.asList(
	    TaskType.TASK_DEMONS, TaskType.TASK_SORCERER, TaskType.TASK_MUNCHERS, TaskType.TASK_INCINERATOR,
	    TaskType.TASK_TOMB_GUARDIAN, TaskType.TASK_EARTH_WITCHES, TaskType.TASK_HIGH_SPIDERS,
	    TaskType.TASK_SLAUGHTERERS, TaskType.TASK_OMINOUS, TaskType.TASK_UNDERTAKERS),
	    new Location("Hellview", 27, 15, 0)),
    DARDARIEL(9, "Dardariel", Arrays.asList(
	    TaskType.TASK_SAND_WIZARD, TaskType.TASK_JUDGES, TaskType.TASK_SAND_MASTERS, TaskType.TASK_FIRE_FACTS,
	    TaskType.TASK_ICE_INSIGHTS, TaskType.TASK_ENERGY_EXPERTISE, TaskType.TASK_HIGH_KNOWLEDGE,
	    TaskType.TASK_EARTH_EDUCATION, TaskType.TASK_CENTAURS, TaskType.TASK_HIGH_CENTAURS),
	    new Location("Hellview", 15, 15, 0)),
    TRAINER(10, "Offline Trainer", null, new Location("Lunera", 12, 12, 0)),
    TRADER(11, "Trader", null, new Location("Lunera", 18, 12, 0));

    public final int id;
    public final String displayName;
    /**
     * The tasks this npc gives, in tier order; null for npcs that give none.
     */
    public final List<TaskType> tasks;
    /**
     * Where the npc stands; a bank at this location is the one the market counts.
     */
    public Location location;
    public boolean available;

    Npc(int id, String displayName, List<TaskType> tasks, Location location) {
	this.id = id;
	this.displayName = displayName;
	this.tasks = tasks;
	this.location = location;
	this.available = true;
    }

    public boolean isAvailable() {
	return available;
    }

    /**
     * True when the npc has a location to stand at.
     */
    public boolean isReady() {
	return location != null;
    }
}
