/*
 * Catalogues every castable spell with its code, mana cost, multi-target flag, cooldown, display
 * and icon names, allowed skill classes, element and optional sound path. After all constants are
 * built, a static block fills five fixed lists grouping spells as ball, utility, heal, strike or
 * area spells. The query methods answer by checking membership in those lists, so one spell can
 * belong to several groups. Lookup by numeric code goes through fromId, which scans the constants
 * in declaration order.
 */
package game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Spell {
    /**
     * magic spells
     */
    CREATE_RUNE(40, 25, false, 1f, "Create Rune", "createRuneIcon",
		    Arrays.asList(SkillClass.Magic, SkillClass.Healer), Element.PHYSICAL, null),
    /**
     * Arguments are code, mana cost, multiTarget, cooldown, display name, icon name, allowed
     * classes, element and sound path; a null element or sound means none is set.
     */
    MINOR_STRIKE(18, 0, false, 1.5f, "Energy Strike", "minorStrikeIcon",
		    Collections.singletonList(SkillClass.Magic), Element.ENERGY, null),
    FIRE_STRIKE(1, 0, false, 1.5f, "Fire Strike", "fireStrikeIcon",
		    Collections.singletonList(SkillClass.Magic), Element.FIRE, null),
    DOOM_STRIKE(23, 0, false, 1.5f, "Doom Strike", "doomStrikeIcon",
		    Collections.singletonList(SkillClass.Magic), Element.DEATH, null),
    STRONG_FIRE_STRIKE(39, 80, false, 6f, "Strong Fire Strike", "strongFireStrikeIcon",
		    Collections.singletonList(SkillClass.Magic), Element.FIRE, null),
    FIRE_BALL(2, 0, true, 1.5f, "Fire Ball", "fireBallIcon",
		    Collections.singletonList(SkillClass.Magic), Element.FIRE, null),
    FIRE_WAVE(3, 0, false, 1.5f, "Fire Wave", "fireWaveIcon",
		    Collections.singletonList(SkillClass.Magic), Element.FIRE, null),
    DOOM_WAVE(45, 80, false, 6f, "Doom Wave", "doomWaveIcon",
		    Collections.singletonList(SkillClass.Magic), Element.DEATH, null),
    ENERGY_BALL(42, 30, true, 1.5f, "Energy Ball", "energyBallIcon",
		    Collections.singletonList(SkillClass.Magic), Element.ENERGY, null),
    ENERGY_SURGE(20, 50, false, 3f, "Energy Surge", "energySurgeIcon",
		    Collections.singletonList(SkillClass.Magic), Element.ENERGY, null),
    THUNDERSTORM(28, 150, false, 30f, "Thunderstorm", "thunderstormIcon",
		    Collections.singletonList(SkillClass.Magic), Element.ENERGY, "sounds/thunderstorm.wav"),
    /**
     * Uses the parent constructor, so it stores THUNDERSTORM as parent and gets the fixed cost 150
     * and cooldown 30, the values THUNDERSTORM is itself declared with. The parent must stay
     * declared above it.
     */
    DETONATION(47, THUNDERSTORM, "Detonation", "detonationIcon",
		    Collections.singletonList(SkillClass.Magic), Element.FIRE, "sounds/detonation.wav"),

    /**
     * healer spells
     */
    MINOR_EARTH_STRIKE(31, 0, false, 1.5f, "Earth Strike", "earthStrikeIcon",
		    Collections.singletonList(SkillClass.Healer), Element.EARTH, null),
    ICE_STRIKE(24, 0, false, 1.5f, "Ice Strike", "iceStrikeIcon",
		    Collections.singletonList(SkillClass.Healer), Element.ICE, null),
    STRONG_ICE_STRIKE(38, 80, false, 6f, "Strong Ice Strike", "strongIceStrikeIcon",
		    Collections.singletonList(SkillClass.Healer), Element.ICE, null),
    ICE_BALL(26, 0, true, 1.5f, "Ice Ball", "iceBallIcon",
		    Collections.singletonList(SkillClass.Healer), Element.ICE, null),
    ICE_WAVE(27, 0, false, 1.5f, "Ice Wave", "iceWaveIcon",
		    Collections.singletonList(SkillClass.Healer), Element.ICE, null),
    EARTH_BALL(43, 30, true, 1.5f, "Earth Ball", "earthBallIcon",
		    Collections.singletonList(SkillClass.Healer), Element.EARTH, null),
    EARTH_SURGE(32, 50, false, 3f, "Earth Surge", "earthSurgeIcon",
		    Collections.singletonList(SkillClass.Healer), Element.EARTH, null),
    NATURAL_INTERVENTION(33, 150, false, 30f, "Natural Interv.", "naturalInterventionIcon",
		    Collections.singletonList(SkillClass.Healer), Element.EARTH, "sounds/natural_intervention.wav"),
    /**
     * Same parent scheme as DETONATION, with NATURAL_INTERVENTION as the parent.
     */
    BLIZZARD(46, NATURAL_INTERVENTION, "Blizzard", "blizzardIcon",
		    Collections.singletonList(SkillClass.Healer), Element.ICE, "sounds/blizzard.wav"),

    /**
     * spells without a class
     */
    ENERGY_WAVE(15, 0, false, 1.5f, "Energy Wave", "fireWaveIcon",
		    new ArrayList<SkillClass>(), Element.ENERGY, null), PARALIZE(19, 0, false, 1.5f, "Paralyze",
														 "fireWaveIcon", new ArrayList<SkillClass>(), null, null),
    /**
     * Classless spells get a new empty ArrayList as their class list, unlike the singletonList and
     * Arrays.asList lists elsewhere; PARALIZE above also has a null element.
     */
    ICE_SURGE(25, 0, false, 1.5f, "Ice Surge", "iceSurgeIcon",
		    new ArrayList<SkillClass>(), Element.ICE, null),

    /**
     * melee spells
     */
    DEFY(12, 10, false, 1f, "Defy", "defyIcon",
		    Collections.singletonList(SkillClass.Melee), Element.PHYSICAL, null),
    THROWING_KNIFE(5, 0, false, 1.5f, "Throwing Knife", "trhowingKnifeIcon",
		    Collections.singletonList(SkillClass.Melee), Element.PHYSICAL, null),
    BRUTAL_SLASH(37, 120, false, 22.5f, "Brutal Slash", "brutalSlashIcon",
		    Collections.singletonList(SkillClass.Melee), Element.PHYSICAL,
		    "sounds/hittargetmeleemagic.wav"),
    TWIST_RAGE(4, 15, false, 1.5f, "Twist Rage", "twistRageIcon",
		    Collections.singletonList(SkillClass.Melee), Element.PHYSICAL, "sounds/twist_rage.wav"),
    STRONG_TWIST_RAGE(21, 65, false, 3f, "Strong Twist Rage", "strongTwistRageIcon",
		    Collections.singletonList(SkillClass.Melee), Element.PHYSICAL, "sounds/strong_twist_rage.wav"),

    /**
     * distance spells
     */
    MAGIC_ARROW(6, 0, false, 1.5f, "Magic Arrow", "magicArrowIcon",
		    Collections.singletonList(SkillClass.Distance), Element.PHYSICAL, "sounds/bow_attack2.wav"),
    CREATE_ARROW(7, 0, false, 1f, "Create Arrow", "createArrowIcon",
		    Collections.singletonList(SkillClass.Distance), Element.PHYSICAL, null),
    CREATE_EXPLOSIVE_ARROW(41, 30, false, 1f, "Create Ex. Arrow", "createExplosiveArrowIcon",
		    Collections.singletonList(SkillClass.Distance), Element.PHYSICAL, null),
    ARROW_STORM(8, 0, true, 1.5f, "Arrow Storm", "arrowStormIcon",
		    Collections.singletonList(SkillClass.Distance), Element.PHYSICAL, "sounds/bow_attack3.wav"),
    STRONG_ARROW_STORM(22, 50, false, 3f, "Strong Arrow Storm", "strongArrowStormIcon",
		    Collections.singletonList(SkillClass.Distance), Element.PHYSICAL, "sounds/strong_arrow_storm.wav"),

    /**
     * utility spells
     */
    HURRY(9, 0, false, 1f, "Hurry", "hurryIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Magic, SkillClass.Healer, SkillClass.Melee),
		    null, null), INVISIBILITY(10, 15, false, 5f, "Invisibility", "invisibilityIcon",
														  Arrays.asList(SkillClass.Distance, SkillClass.Magic,
																		SkillClass.Healer), null, null),
    MANA_BLOCK(13, 0, false, 1f, "Mana Block", "manaBlockIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Magic,
								  SkillClass.Healer), null, null),
    BERSERKER(48, 60, false, 10f, "Berserker", "berserkerIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Melee), null, null),
    FIND_TARGET(36, 20, false, 1f, "Find Target", "findTargetIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Magic, SkillClass.Healer, SkillClass.Melee),
		    null, null),

    /**
     * heal spells
     */
    MINOR_HEAL(16, 0, false, 1f, "Minor Heal", "minorHealIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Magic, SkillClass.Healer, SkillClass.Melee),
		    null, null),
    HEAL(11, 0, false, 1f, "Heal", "healIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Magic, SkillClass.Healer, SkillClass.Melee),
		    null, null),
    STRONG_HEAL(17, 50, false, 1f, "Strong Heal", "strongHealIcon",
		    Arrays.asList(SkillClass.Distance, SkillClass.Magic, SkillClass.Healer), null, null),
    REGENERATION(29, 100, false, 1f, "Regeneration", "recuperationIcon",
		    Collections.singletonList(SkillClass.Melee), null, null),
    HEAL_TARGET(14, 15, false, 1f, "Heal Target", "healTargetIcon1",
		    Collections.singletonList(SkillClass.Healer), null, null),
    HEAL_TARGET_2(34, 15, false, 1f, "Heal Target 2", "healTargetIcon2",
		    Collections.singletonList(SkillClass.Healer), null, null),
    HEAL_TARGET_3(35, 15, false, 1f, "Heal Target 3", "healTargetIcon3",
		    Collections.singletonList(SkillClass.Healer), null, null),
    STRONG_HEAL_TARGET(44, 300, false, 1f, "Strong Heal Target", "strongHealTargetIcon",
		    Collections.singletonList(SkillClass.Healer), null, null),
    HEAL_STORM(30, 40, false, 1f, "Heal Storm", "healStormIcon",
		    Collections.singletonList(SkillClass.Healer), null, null);

    /**
     * Filled only in the static block below and still null while the constants are being
     * constructed, so no constructor may call the membership queries.
     */
    private static List<Spell> ballSpells;
    private static List<Spell> utilitySpells;
    private static List<Spell> healSpells;
    private static List<Spell> strikeSpells;
    private static List<Spell> areaSpells;

    public final int code;
    public final int manaCost;
    public final boolean multiTarget;
    public final Element element;
    public final String iconName;
    public final String soundPath;
    /**
     * Unlike the other data fields, cooldown is not final, so an assignment changes it for every
     * user of that constant.
     */
    public float cooldown;
    public final String displayName;
    /**
     * Empty for classless spells such as ICE_SURGE; a spell usable by several classes lists each
     * of them, e.g. HURRY names all four.
     */
    public final List<SkillClass> classes;
    private Spell parent;
    /**
     * Both constructors set this to false, so every constant declared here has disabled false.
     */
    public final boolean disabled;

    static {
	// Runs after every constant exists, because enum constants are initialised before the rest of
	// the static initialiser. The Arrays.asList results are fixed-size, so no spell can be added
	// to a group later.
	Spell.ballSpells = Arrays.asList(FIRE_BALL, ENERGY_BALL, EARTH_BALL, ICE_BALL);
	Spell.utilitySpells = Arrays.asList(BERSERKER, HURRY, INVISIBILITY, CREATE_ARROW, CREATE_EXPLOSIVE_ARROW, CREATE_RUNE, FIND_TARGET, MANA_BLOCK, DEFY);
	Spell.healSpells =
			Arrays.asList(HEAL, MINOR_HEAL, STRONG_HEAL, HEAL_TARGET, HEAL_TARGET_2, HEAL_TARGET_3, STRONG_HEAL_TARGET, REGENERATION, HEAL_STORM);
	// the following unassigned lists are built but never kept
	Arrays.asList(HEAL, MINOR_HEAL, STRONG_HEAL, FIND_TARGET, MANA_BLOCK, HEAL_STORM, HEAL_TARGET, HEAL_TARGET_2, HEAL_TARGET_3,
							  STRONG_HEAL_TARGET, REGENERATION);
	Spell.strikeSpells = Arrays.asList(MINOR_STRIKE, FIRE_STRIKE, STRONG_FIRE_STRIKE, FIRE_BALL, DOOM_STRIKE, ICE_STRIKE,
									   STRONG_ICE_STRIKE, ICE_BALL, EARTH_BALL, ENERGY_BALL, MINOR_EARTH_STRIKE, MAGIC_ARROW,
									   THROWING_KNIFE, BRUTAL_SLASH);
	// HEAL_STORM and DEFY appear here and also in the heal or utility list, so isArea is true for
	// them while isAttack is false.
	Spell.areaSpells = Arrays.asList(
			ENERGY_WAVE, ENERGY_SURGE, FIRE_WAVE, DOOM_WAVE, TWIST_RAGE, STRONG_TWIST_RAGE, STRONG_ARROW_STORM, DEFY,
			HEAL_STORM, ICE_WAVE, ICE_SURGE, EARTH_SURGE, NATURAL_INTERVENTION, THUNDERSTORM, BLIZZARD, DETONATION);
	Arrays.asList(ENERGY_WAVE, ENERGY_SURGE, THUNDERSTORM, FIRE_WAVE, DOOM_WAVE, STRONG_ARROW_STORM,
			ICE_WAVE, ICE_SURGE, EARTH_SURGE, NATURAL_INTERVENTION, BLIZZARD, DETONATION);
	Arrays.asList(MAGIC_ARROW, ARROW_STORM, STRONG_ARROW_STORM, THROWING_KNIFE, BRUTAL_SLASH, TWIST_RAGE,
			STRONG_TWIST_RAGE);
    }

    /**
     * The parent stays null.
     */
    Spell(int code, int manaCost, boolean multiTarget, float cooldown, String displayName, String iconName, List<SkillClass> classes, Element element, String sound) {
	this.code = code;
	this.disabled = false;
	this.manaCost = manaCost;
	this.multiTarget = multiTarget;
	this.cooldown = cooldown;
	this.displayName = displayName;
	this.iconName = iconName;
	this.classes = classes;
	this.element = element;
	this.soundPath = sound;
	this.parent = null;
    }

    /**
     * Constructor for spells that have a parent: cost, cooldown and multiTarget are not passed in
     * but fixed at 150, 30 and false, and disabled is false as in the other constructor.
     */
    Spell(int code, Spell parent, String displayName, String iconName, List<SkillClass> classes, Element element, String sound) {
	this.code = code;
	this.disabled = false;
	this.manaCost = 150;
	this.multiTarget = false;
	this.cooldown = 30;
	this.displayName = displayName;
	this.iconName = iconName;
	this.classes = classes;
	this.element = element;
	this.soundPath = sound;
	this.parent = parent;
    }

    private boolean isUtility() {
	return Spell.utilitySpells.contains(this);
    }

    private boolean isHeal() {
	return Spell.healSpells.contains(this);
    }

    /**
     * True for any spell outside both the utility and heal lists, including spells in no list at
     * all. For example, PARALIZE and ARROW_STORM count as attacks, while MANA_BLOCK does not.
     */
    public final boolean isAttack() {
	return !isUtility() && !isHeal();
    }

    public final boolean isStrike() {
	return Spell.strikeSpells.contains(this);
    }

    public final boolean isArea() {
	return Spell.areaSpells.contains(this);
    }

    /**
     * Passes the aoe argument through only for the four ball spells. For example,
     * FIRE_BALL.ballOnly(true) is true, FIRE_BALL.ballOnly(false) is false, and
     * FIRE_STRIKE.ballOnly(true) is false.
     */
    public final boolean ballOnly(boolean aoe) {
	if (Spell.ballSpells.contains(this))
	    return aoe;
	return false;
    }

    /**
     * Codes 1 to 48 each occur exactly once among the constants, so at most one spell matches. An
     * unknown id returns null, which callers must handle. values() builds a fresh array on each
     * call.
     */
    public static Spell fromId(int id) {
	for (Spell spell: values()) {
	    if (spell.code == id) {
		return spell;
	    }
	}
	return null;
    }
}
