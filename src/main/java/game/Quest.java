/*
 * Builds mission definitions. Each static factory creates a Quest, sets kind plus the fields that
 * kind uses, and returns it. The final setters each return this, so a definition is built as one
 * chained expression. Of the factories, only forTask and forExp fill in description.
 */
package game;

import java.util.Arrays;
import java.util.List;

public class Quest {

	/**
	 * The mission this definition belongs to; MissionSetup numbers them by the Mission ordinal.
	 */
	public int id;
	public MissionType kind;
	public String title;
	public String description;
	private int minLevel;
	private int maxLevel;
	public boolean completed;
	public QuestStep reward;
	public Condition startCondition, condition;
	public MonsterType monster;
	public int killCount;
	public ItemType item;
	public int itemCount;
	public TaskType task;
	private int exp;
	private int gold;
	private int points;
	private List<ItemStack> rewards;
	
	public static Quest forTask(TaskType task) {
		Quest quest = new Quest();
		quest.kind = MissionType.COMPLETE_TASK;
		quest.task = task;
		
		String hint = "";
		Npc questor = null;
		// Scans Npc constants in declaration order and stops at the first available one whose
		// non-null tasks list contains the task, so the earlier Npc wins when several offer it.
		for (Npc npc : Npc.values()) {
			if (npc.isAvailable() && npc.tasks != null && npc.tasks.contains(task)) {
				questor = npc;
				break;
			}
		}
		// With no matching Npc the description stays empty, and an Npc outside the switch gets no
		// location. For example, if BRUCE offers TASK_BATS, the hint reads "Find " plus his
		// displayName, then " in West of Lunera, start and complete Bats Task".
		if (questor != null) {
			hint = "Find "+questor.displayName;
			switch (questor) {
			case BRUCE: hint += " in West of Lunera"; break;
			case FOWLER: hint += " in South-West of Lunera"; break;
			case DEVANA: hint += " near Center Lakes of Dragon Island"; break;
			case JOSH: hint += " in North of Umbra"; break;
			case UNAK: hint += " in South-West of Panuk"; break;
			case KIVA: hint += " in South of Yakkah"; break;
			case DINIEL: hint += " in East of Hellview"; break;
			case DARDARIEL: hint += " in Hellview"; break;
			case HENRY: hint += " in South-West Tundra"; break;
			default: break;
			}
			hint += ", start and complete "+task.taskName+" Task";
		}
		
		quest.description = hint;
		return quest;
	}
	
	/**
	 * Leaves title and description null, as forItems and forMonsterItems also do.
	 */
	public static Quest forKills(MonsterType monster, int kills) {
		Quest quest = new Quest();
		quest.kind = MissionType.KILL_MONSTERS;
		quest.monster = monster;
		quest.killCount = kills;
		return quest;
	}
	
	public static Quest forExp(int exp) {
		Quest quest = new Quest();
		quest.kind = MissionType.COLLECT_EXP_POINTS;
		quest.exp = exp;
		quest.description = "Kill Anything and collect Experience Points";
		return quest;
	}
	
	public static Quest forItems(ItemType item, int count) {
		Quest quest = new Quest();
		quest.kind = MissionType.COLLECT_ITEMS;
		quest.item = item;
		quest.itemCount = count;
		return quest;
	}
	
	public static Quest forMonsterItems(ItemType item, int count, MonsterType monster) {
		Quest quest = new Quest();
		quest.kind = MissionType.COLLECT_ITEMS_FROM_MONSTER;
		quest.item = item;
		quest.itemCount = count;
		quest.monster = monster;
		return quest;
	}

	/**
	 * min supplies minLevel, points and gold, while max supplies only maxLevel. A null argument
	 * leaves its fields unchanged.
	 */
	public final Quest setStats(MissionTier min, MissionTier max) {
		if (min != null) {
			minLevel = min.level;
			points = min.points;
			gold = min.gold;
		}
		if (max != null) maxLevel = max.level;
		return this;
	}

	/**
	 * Throws NullPointerException on a null condition, because its active field is read.
	 */
	public final Quest setCondition(Condition condition) {
		this.condition = condition;
		boolean active = condition.active;
		return this;
	}
	
	/**
	 * Arrays.asList wraps the varargs array in a fixed-size list, and with no arguments an empty
	 * list is stored, not null.
	 */
	public final Quest setRewards(ItemStack... rewards) {
		this.rewards = Arrays.asList(rewards);
		return this;
	}
	
}
