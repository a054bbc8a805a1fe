package game;

/**
 * A creature on the map; monsters of one species count as one team.
 */
public class Monster extends Character {
    public MonsterType species;
    public Template template;
    public boolean initialized;

    /**
     * The sprite measures of a monster kind.
     */
    public static class Template {
        public final Sprite sprite = new Sprite();
    }

    public static class Sprite {
        public int width = 32, height = 32, nameOffset;
    }
}
