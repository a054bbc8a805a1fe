package game;

/**
 * Character classes that spells and skill perks are bound to. The constants are written in mixed
 * case on purpose: CharacterPerk shows name() as it is, so SKILL perks read "Melee", "Magic", ...
 */
public enum SkillClass {
    Melee,
    Distance,
    Magic,
    Healer,
    Defense
}
