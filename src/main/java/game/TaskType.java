/*
 * Defines each task as a constant carrying a numeric id, display name, optional leader monster,
 * the monster types it covers, a tier threshold, rewards in experience, gold and task points, and
 * its TaskTier. Most constants use the eight-argument constructor, which delegates to the
 * nine-argument one and copies the threshold from the tier, while three tier-one entries pass
 * their own. Constants are grouped by tier in declaration order. taskId is independent of the
 * ordinal and is what findById matches, and Quest.forTask reads taskName to build its hint text.
 */
package game;

import java.util.Arrays;
import java.util.List;

public enum TaskType {
	/**
	 * Tier-zero tasks pass null as leader, so code reading leader must handle null. The numbers
	 * here are 2000 experience, 150 gold and 1 task point, with the threshold taken from TIER_ZERO.
	 */
	TASK_BATS(23, "Bats", null, Arrays.asList(MonsterType.BAT), 2000, 150, 1, TaskTier.TIER_ZERO),
	TASK_LARVAE(54, "Larvae", null, Arrays.asList(MonsterType.LARVA), 2000, 150, 1, TaskTier.TIER_ZERO),
	TASK_REGULAR_DWARVES(52, "Regular Dwarves", null, Arrays.asList(MonsterType.DWARF_WARRIOR, MonsterType.DWARF_LUMBERJACK, MonsterType.DWARF_COMBATANT), 2000, 150, 1, TaskTier.TIER_ZERO),
	TASK_REGULAR_ELVES(53, "Regular Elves", null, Arrays.asList(MonsterType.ELF, MonsterType.ELF_PATROL, MonsterType.ELF_VIGILANTE), 2000, 150, 1, TaskTier.TIER_ZERO),
	/**
	 * TASK_SKELETONS lists four monster types, the most in tier zero, so a task's list may hold
	 * one type or several.
	 */
	TASK_SKELETONS(59, "Skeletons", null, Arrays.asList(MonsterType.SKELETON, MonsterType.SKELETON_WARRIOR, MonsterType.DEMON_SKELETON, MonsterType.COLD_SKELETON), 2000, 150, 1, TaskTier.TIER_ZERO),
	
	/**
	 * This is the nine-argument form: the first int after the monster list is tierThreshold. Here
	 * 750 replaces TIER_ONE's threshold, followed by 5000 experience, 1000 gold and 1 task point.
	 * Inserting or dropping one int silently shifts every later value.
	 */
	TASK_DWARVES(11, "Dwarf Mage", MonsterType.DWARVIN, Arrays.asList(MonsterType.DWARF_MAGE), 750, 5000, 1000, 1, TaskTier.TIER_ONE),
	/**
	 * From here on, tier-one entries use the eight-argument form. tierThreshold comes from
	 * TaskTier.TIER_ONE.threshold, and experience 5000, gold 1000 and 1 point are given
	 * explicitly.
	 */
	TASK_ELFS(1, "Elves", MonsterType.ELF_EMINENT, Arrays.asList(MonsterType.ELF_KNIGHT, MonsterType.ELF_MAGE), 5000, 1000, 1, TaskTier.TIER_ONE),
	TASK_REGULAR_ORCS(55, "Regular Orcs", MonsterType.ORAKH, Arrays.asList(MonsterType.ORC_SOLDIER, MonsterType.ORC_PALADIN), 5000, 1000, 1, TaskTier.TIER_ONE),
	TASK_REGULAR_CYCLOPS(56, "Regular Cyclops", MonsterType.BAREFEET, Arrays.asList(MonsterType.CYCLOPS, MonsterType.PRIMAL_CYCLOPS, MonsterType.CYCLOPS_HUNTER), 5000, 1000, 1, TaskTier.TIER_ONE),
	/**
	 * This is the nine-argument form again: 350 is passed as tierThreshold, and the rewards stay
	 * 5000 experience, 1000 gold and 1 point.
	 */
	TASK_BLACK_SPIDERS(12, "Black Spiders", MonsterType.BLACK_WIDOW, Arrays.asList(MonsterType.BLACK_SPIDER), 350, 5000, 1000, 1, TaskTier.TIER_ONE),
	/**
	 * Here 250 is passed the same way. TASK_DWARVES, TASK_BLACK_SPIDERS and this entry are the
	 * only constants that pass a threshold explicitly.
	 */
	TASK_REGULAR_DRAGONS(57, "Small Dragons", MonsterType.DROMMIN, Arrays.asList(MonsterType.SMALL_DRAGON), 250, 5000, 1000, 1, TaskTier.TIER_ONE),
	
	/**
	 * Every tier-two entry gives 35000 experience, 8000 gold and 2 task points, and task points
	 * rise by one per tier up to 9 in TIER_NINE.
	 */
	TASK_ORCS(2, "Orcs", MonsterType.ORC_WARDEN, Arrays.asList(MonsterType.ORC_ASSAULTER, MonsterType.ORC_MAGE, MonsterType.ORC_RAMPAGE), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_MINOTAURS(16, "Minotaurs", MonsterType.MINOTAUR_GUARDIAN, Arrays.asList(MonsterType.MINOTAUR_VANGUARD, MonsterType.MINOTAUR_SENTINEL), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_FROZEN_MINOTAUR(58, "Frozen Minotaur", MonsterType.SKIMINO, Arrays.asList(MonsterType.FROZEN_MINOTAUR), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_BANSHEES(17, "Cold Banshees", MonsterType.MIGHTY_BANSHEE, Arrays.asList(MonsterType.COLD_BANSHEE), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_CYCLOPS(18, "Cyclops", MonsterType.CYCLOPS_SPPELLCASTER, Arrays.asList(MonsterType.CYCLOPS_MAGE, MonsterType.MAD_CYCLOPS), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_SPIDERS(3, "Spiders", MonsterType.RED_WIDOW, Arrays.asList(MonsterType.GIANT_SPIDER, MonsterType.GLACIAL_SPIDER), 35000, 8000, 2, TaskTier.TIER_TWO),	
	TASK_TIGERS(49, "Tigers", MonsterType.TYGRA, Arrays.asList(MonsterType.TIGER), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_WEREWOLVES(34, "Werewolves", MonsterType.PACK_MEMBER, Arrays.asList(MonsterType.BLOODLUST_WEREWOLF, MonsterType.BITTERPAW_WEREWOLF, MonsterType.EVENTOOTH_WEREWOLF), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_UNDEADS(6, "Undeads", MonsterType.VETERAN_VAMPIRE, Arrays.asList(MonsterType.GHOST, MonsterType.VAMPIRE_APPRENTICE), 35000, 8000, 2, TaskTier.TIER_TWO),
	TASK_NORMAL_DRAGON(64, "Dragons", MonsterType.DRAGHANTH, Arrays.asList(MonsterType.DRAGON), 35000, 8000, 2, TaskTier.TIER_TWO),
	
	/**
	 * Tier three gives 81100 experience, 15000 gold and 3 points per entry. TASK_DESTROYERS sits
	 * last here yet has id 67, because ids do not follow declaration order.
	 */
	TASK_DRAGONS(4, "High Dragons", MonsterType.DUSK_HYDRA, Arrays.asList(MonsterType.ROYAL_DRAGON, MonsterType.DARK_HYDRA, MonsterType.MYSTIC_HYDRA), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_HOLLOW(36, "Hollow", MonsterType.ARISEN_AVENGER, Arrays.asList(MonsterType.HOLLOW), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_NOMADS(31, "Nomads", MonsterType.AKAHMI, Arrays.asList(MonsterType.NOMAD, MonsterType.NOMAD_FORAGER), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_MUUMMY(21, "Mummy", MonsterType.MERIMAHTUM, Arrays.asList(MonsterType.MUMMY), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_THUNDER_DRAGONS(29, "Thunder Dragons", MonsterType.THE_BLAST, Arrays.asList(MonsterType.THUNDER_DRAGON), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_NIGHT_ELF(35, "Night Elf", MonsterType.TWILIGHT_ELF, Arrays.asList(MonsterType.NIGHT_ELF, MonsterType.ELF_GUARD), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_SAVAGE(25, "Savages", MonsterType.THOK, Arrays.asList(MonsterType.SAVAGE, MonsterType.HUNTER, MonsterType.PEASANT), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_ICE_DRAGONS(5, "Frozen Dragons", MonsterType.FRONEHK, Arrays.asList(MonsterType.FROZEN_DRAGON), 81100, 15000, 3, TaskTier.TIER_THREE),
	TASK_DESTROYERS(67, "Destroyers", MonsterType.DEXTER, Arrays.asList(MonsterType.DESTROYER, MonsterType.SMASHER), 81100, 15000, 3, TaskTier.TIER_THREE),
	
	/**
	 * Tier four gives 145560 experience, 20000 gold and 4 points for every entry in the group.
	 */
	TASK_HIGH_WEREWOLVES(33, "High Werewolves", MonsterType.PACK_LEADER, Arrays.asList(MonsterType.LONEFANG_WEREWOLF), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_ROTTEN(7, "Rotten", MonsterType.THE_OBSERVER, Arrays.asList(MonsterType.POSSESSED_PUMPKIN, MonsterType.RIPPED_EYE), 145560, 20000, 4, TaskTier.TIER_FOUR),	
	TASK_VAMPIRES(22, "Vampires", MonsterType.DRAVENASTUS, Arrays.asList(MonsterType.VAMPIRE), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_MEDUSA(19, "Medusa", MonsterType.VORACIOUS_MEDUSA, Arrays.asList(MonsterType.MEDUSA), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_BANSHEE(28, "Banshee", MonsterType.THE_LOUD_LADY, Arrays.asList(MonsterType.BANSHEE), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_GRIM(20, "Grim Reaper", MonsterType.THE_LIFE_TAKER, Arrays.asList(MonsterType.GRIM_REAPER), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_WITCHES(8, "Witches", MonsterType.AGNES, Arrays.asList(MonsterType.WITCH), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_ELF_LORD(27, "Elf Lord", MonsterType.THEMIRAN, Arrays.asList(MonsterType.ELF_LORD), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_EXPLORER(37, "Explorers", MonsterType.DISCOVERER, Arrays.asList(MonsterType.GUARDIAN, MonsterType.EXPLORER), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_NOMAD_LEADER(32, "Nomad Leaders", MonsterType.NAOMI, Arrays.asList(MonsterType.NOMAD_GATHERER, MonsterType.NOMAD_LEADER), 145560, 20000, 4, TaskTier.TIER_FOUR),
	TASK_FROST_HYDRAS(69, "Frost Hydras", MonsterType.TRIMON, Arrays.asList(MonsterType.FROST_HYDRA), 145560, 20000, 4, TaskTier.TIER_FOUR),

	/**
	 * Tier five gives 591100 experience, 30000 gold and 5 points per task.
	 */
	TASK_DEMONS(9, "Demons", MonsterType.ALRAATH, Arrays.asList(MonsterType.DEMON), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_DARK_DRAGONS(14, "Dark Dragons", MonsterType.DUSK_DRAGON, Arrays.asList(MonsterType.DARK_DRAGON), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_DRY_DRAGONS(15, "Dry Dragons", MonsterType.FIERCE_BONES, Arrays.asList(MonsterType.DRY_DRAGON), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_SORCERER(24, "Sorcerers", MonsterType.MASTER_SORCERER, Arrays.asList(MonsterType.SORCERER), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_BEHEMOTH(62, "Behemoths", MonsterType.BEHEMAH, Arrays.asList(MonsterType.BEHEMOTH), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_SABERTOOTH(61, "Sabertooth", MonsterType.APEX_PREDATOR, Arrays.asList(MonsterType.SABERTOOTH), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_RHINO(63, "Rhinos", MonsterType.PACHYDERM, Arrays.asList(MonsterType.RHINO), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_MUNCHERS(44, "Munchers", MonsterType.SCHOMP, Arrays.asList(MonsterType.MUNCH, MonsterType.MUNCHER), 591100, 30000, 5, TaskTier.TIER_FIVE),
	TASK_INCINERATOR(66, "Incinerator", MonsterType.STOVE_MASTER, Arrays.asList(MonsterType.INCINERATOR), 591100, 30000, 5, TaskTier.TIER_FIVE),
	
	/**
	 * Tier six gives 926310 experience, 40000 gold and 6 points, and TASK_HIGH_SPIDERS here holds
	 * the highest id, 70.
	 */
	TASK_ICES(10, "Ice Lords", MonsterType.AKORUN, Arrays.asList(MonsterType.TURAMAK, MonsterType.FROST_DEMON), 926310, 40000, 6, TaskTier.TIER_SIX),
	TASK_TOMB_GUARDIAN(30, "Tomb Guardians", MonsterType.CRYPT_GUARDIAN, Arrays.asList(MonsterType.TOMB_GUARDIAN), 926310, 40000, 6, TaskTier.TIER_SIX),
	TASK_PANTHER(60, "Panther", MonsterType.SILENT_SHADOW, Arrays.asList(MonsterType.PANTHER), 926310, 40000, 6, TaskTier.TIER_SIX),
	TASK_ICE_WITCHES(13, "Ice Witches", MonsterType.WILMA, Arrays.asList(MonsterType.ICE_WITCH), 926310, 40000, 6, TaskTier.TIER_SIX),
	TASK_EARTH_WITCHES(26, "Earth Witches", MonsterType.MORGANA, Arrays.asList(MonsterType.EARTH_WITCH), 926310, 40000, 6, TaskTier.TIER_SIX),
	TASK_HIGH_SPIDERS(70, "High Spiders", MonsterType.CRAWLER, Arrays.asList(MonsterType.OMOTHYMUS, MonsterType.ORBWEAVER, MonsterType.VICIOUS_SPIDER), 926310, 40000, 6, TaskTier.TIER_SIX),

	/**
	 * Tier seven gives 1336560 experience, 50000 gold and 7 points for each entry.
	 */
	TASK_SLAUGHTERERS(40, "Slaughterers", MonsterType.CARNAGE, Arrays.asList(MonsterType.SLAUGHTERER), 1336560, 50000, 7, TaskTier.TIER_SEVEN),
	TASK_OMINOUS(38, "Ominous", MonsterType.MENACE, Arrays.asList(MonsterType.OMINUOUS), 1336560, 50000, 7, TaskTier.TIER_SEVEN),
	TASK_SAND_WIZARD(42, "Sand Wizard", MonsterType.DUNE, Arrays.asList(MonsterType.SAND_WIZARD), 1336560, 50000, 7, TaskTier.TIER_SEVEN),
	TASK_UNDERTAKERS(41, "Undertaker", MonsterType.GRAVE_DIGGER, Arrays.asList(MonsterType.UNDERTAKER, MonsterType.BLOODTHISRTY), 1336560, 50000, 7, TaskTier.TIER_SEVEN),
	TASK_JUDGES(39, "Judges", MonsterType.THE_INQUISITOR, Arrays.asList(MonsterType.THE_JURY, MonsterType.THE_JUDGE, MonsterType.THE_EXECUTIONER), 1336560, 50000, 7, TaskTier.TIER_SEVEN),
	TASK_SAND_MASTERS(43, "Sand Masters", MonsterType.DESERT_WARLOCK, Arrays.asList(MonsterType.SAND_WITCH, MonsterType.SAND_DJINN), 1336560, 50000, 7, TaskTier.TIER_SEVEN),
	
	/**
	 * Tier eight gives 2382060 experience, 60000 gold and 8 points. Quest.forTask uses taskName,
	 * not the constant name, so TASK_HIGH_KNOWLEDGE appears there as Death Data.
	 */
	TASK_FIRE_FACTS(45, "Fire Fact", MonsterType.FIRE_FINALS, Arrays.asList(MonsterType.FIRE_FACTS), 2382060, 60000, 8, TaskTier.TIER_EIGHT),
	TASK_ICE_INSIGHTS(46, "Ice Insight", MonsterType.ICE_IDEOLOGY, Arrays.asList(MonsterType.ICE_INSIGHT), 2382060, 60000, 8, TaskTier.TIER_EIGHT),
	TASK_ENERGY_EXPERTISE(47, "Energy Expertise", MonsterType.ENERGY_EXTENSIVE, Arrays.asList(MonsterType.ENERGY_EXPERTISE), 2382060, 60000, 8, TaskTier.TIER_EIGHT),
	TASK_HIGH_KNOWLEDGE(48, "Death Data", MonsterType.LIFE_AND_DEATH_THESIS, Arrays.asList(MonsterType.DEATH_DATA), 2382060, 60000, 8, TaskTier.TIER_EIGHT),
	TASK_EARTH_EDUCATION(65, "Earth Education", MonsterType.LIFE_LESSON, Arrays.asList(MonsterType.EARTH_EDUCATION), 2382060, 60000, 8, TaskTier.TIER_EIGHT),

	/**
	 * Tier nine has the largest rewards, 3727560 experience and 80000 gold, which still fit well
	 * within int range.
	 */
	TASK_CENTAURS(50, "Centaurs", MonsterType.YANEDON, Arrays.asList(MonsterType.CENTAUR, MonsterType.CENTAUR_STRIKER), 3727560, 80000, 9, TaskTier.TIER_NINE),
	TASK_HIGH_CENTAURS(51, "High Centaurs", MonsterType.TYREUS, Arrays.asList(MonsterType.CENTAUR_BERSERKER, MonsterType.CENTAUR_DECEIVER), 3727560, 80000, 9, TaskTier.TIER_NINE);

	/**
	 * Ids are unique and run from 1 to 70 with 68 absent, so findById finds at most one match and
	 * returns null for 68.
	 */
	public final int taskId;
	public final String taskName;
	/**
	 * Null for the five tier-zero tasks and set for every other entry.
	 */
	public final MonsterType leader;
	/**
	 * Built by Arrays.asList, so the list is fixed-size and shared by every reader of the
	 * constant. add or remove throws UnsupportedOperationException, and set changes it for all
	 * callers.
	 */
	public final List<MonsterType> monsters;
	/**
	 * Equals tier.threshold except for the three constants built with the nine-argument
	 * constructor.
	 */
	public final int tierThreshold;
	public final int experience;
	public final int gold;
	public final int taskPoints;
	public final TaskTier tier;
	
	/**
	 * Delegates to the full constructor, inserting tier.threshold before experience. A null tier
	 * would throw NullPointerException before any field is set.
	 */
	TaskType(int taskId, String taskName, MonsterType leader, List<MonsterType> monsters, int experience, int gold, int taskPoints, TaskTier tier){
		this(taskId, taskName, leader, monsters, tier.threshold, experience, gold, taskPoints, tier);
	}
	/**
	 * Stores each argument unchanged, so monsters keeps the caller's list reference rather than a
	 * copy.
	 */
	TaskType(int taskId, String taskName, MonsterType leader, List<MonsterType> monsters, int tierThreshold, int experience, int gold, int taskPoints, TaskTier tier) {
		this.taskId = taskId;
		this.taskName = taskName;
		this.monsters = monsters;
		this.leader = leader;
		this.tierThreshold = tierThreshold;
		this.experience = experience;
		this.gold = gold;
		this.taskPoints = taskPoints;
		this.tier = tier;
	}
	
	/**
	 * Scans values(), which clones the constant array on every call, and returns the first
	 * constant whose taskId matches, or null when none does, so callers must check the result.
	 */
	public static TaskType findById(int id) {
		for (TaskType task : TaskType.values()) {
			if (task.taskId == id) return task;
		}
		return null;
	}
}
