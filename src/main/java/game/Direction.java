package game;

/**
 * The four directions a character can face; DirectionalKeys picks a sprite key for each.
 */
public enum Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
