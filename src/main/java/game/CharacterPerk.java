/*
 * Defines the thirteen character perks, each with a numeric code, a display name and an icon name,
 * plus a skill class, an element or a plain PerkCategory. The constructor a constant uses fixes
 * its category: a SkillClass argument makes it SKILL, an Element argument makes it PROTECTION, and
 * otherwise the category is passed in directly. The text and predicate methods all branch on that
 * category. They read skillClass or element only in the branch where the constructor set that
 * field.
 */
package game;

public enum CharacterPerk {
    SKILL_MELEE(1, "Skill Melee", "ch_skill_melee", SkillClass.Melee), SKILL_DISTANCE(2, "Skill Distance", "ch_skill_distance", SkillClass.Distance),
    SKILL_MAGIC(3, "Skill Magic", "ch_skill_magic", SkillClass.Magic), SKILL_DEFENSE(4, "Skill Defense", "ch_skill_defense", SkillClass.Defense),
    PROTECTION_FIRE(5, "Protection Fire", "ch_protection_fire", Element.FIRE), PROTECTION_ICE(6, "Protection Ice", "ch_protection_ice", Element.ICE),
    PROTECTION_EARTH(7, "Protection Earth", "ch_protection_earth", Element.EARTH),
    PROTECTION_ENERGY(8, "Protection Energy", "ch_protection_energy", Element.ENERGY),
    PROTECTION_DEATH(9, "Protection Death", "ch_protection_death", Element.DEATH), CRITICAL(10, "Critical", "ch_critical", PerkCategory.CRITICAL),
    SPEED(11, "Speed", "ch_speed", PerkCategory.SPEED), LIFE_DRAIN(12, "Life Drain", "ch_life_drain", PerkCategory.LIFE_DRAIN),
    MANA_DRAIN(13, "Mana Drain", "ch_mana_drain", PerkCategory.MANA_DRAIN),;

    private int code;
    public String displayName;
    public String iconName;
    /**
     * Set by every constructor; skillClass stays null unless the category is SKILL, and element
     * stays null unless it is PROTECTION.
     */
    public PerkCategory category;
    public SkillClass skillClass;
    public Element element;

    CharacterPerk(int code, String displayName, String iconName, PerkCategory category) {
	this.code = code;
	this.displayName = displayName;
	this.iconName = iconName;
	this.category = category;
    }

    CharacterPerk(int code, String displayName, String iconName, SkillClass skillClass) {
	this.code = code;
	this.displayName = displayName;
	this.iconName = iconName;
	this.skillClass = skillClass;
	this.category = PerkCategory.SKILL;
    }

    CharacterPerk(int code, String displayName, String iconName, Element element) {
	this.code = code;
	this.displayName = displayName;
	this.iconName = iconName;
	this.element = element;
	this.category = PerkCategory.PROTECTION;
    }

    /**
     * Joins the qualifier to the category label, e.g. SKILL_MELEE gives the string form of Melee
     * followed by " Skills", PROTECTION_FIRE gives the fire element's label followed by "
     * Protection", and CRITICAL gives just "Critical".
     */
    public final String getDescription() {
	if (category.equals(PerkCategory.SKILL)) {
	    return skillClass + " " + category.label;
	} else if (category.equals(PerkCategory.PROTECTION)) {
	    return element.label + " " + category.label;
	} else {
	    return category.label;
	}
    }

    /**
     * Returns a short type word rather than a phrase: the skill constant's enum name for skills,
     * the element label for protections, "Mana" or "Life" for the two drains, and the category
     * label otherwise, e.g. SPEED gives "Speed".
     */
    public final String getTypeName() {
	if (category.equals(PerkCategory.SKILL)) {
	    return skillClass.name();
	} else if (category.equals(PerkCategory.PROTECTION)) {
	    return element.label;
	} else if (category.equals(PerkCategory.MANA_DRAIN)) {
	    return "Mana";
	} else if (category.equals(PerkCategory.LIFE_DRAIN)) {
	    return "Life";
	} else {
	    return category.label;
	}
    }

    public final boolean isSkill() {
	return category.equals(PerkCategory.SKILL);
    }

    public final boolean isSpeed() {
	return category.equals(PerkCategory.SPEED);
    }

    public final boolean isLifeDrain() {
	return category.equals(PerkCategory.LIFE_DRAIN);
    }

    public final boolean isManaDrain() {
	return category.equals(PerkCategory.MANA_DRAIN);
    }

    public final boolean isCritical() {
	return category.equals(PerkCategory.CRITICAL);
    }

    public final boolean isProtection() {
	return category.equals(PerkCategory.PROTECTION);
    }
}
