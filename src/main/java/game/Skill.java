/*
 * Describes a skill by id, name, description, levels and xp. The no-argument constructor keeps
 * maxLevel and baseLevel at 32, and the full constructor takes baseLevel before maxLevel.
 */
package game;

public class Skill {

	public int skillId;
	public String name;
	public String description;
	public int maxLevel = 32;
	public int baseLevel = 32;
	public int xp;

	public Skill() {
	}
	
	public Skill(String name, String description, int skillId, int baseLevel, int maxLevel, int xp) {
		this.skillId = skillId;
		this.name = name;
		this.description = description;
		this.maxLevel = maxLevel;
		this.baseLevel = baseLevel;
		this.xp = xp;
	}
	
}
