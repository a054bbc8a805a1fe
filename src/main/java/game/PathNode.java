package game;

/**
 * One tile of a walking path and the time a straight step onto it takes.
 */
public class PathNode {
    public final int tileX, tileY;
    public final double duration;

    public PathNode(int tileX, int tileY, double duration) {
        this.tileX = tileX;
        this.tileY = tileY;
        this.duration = duration;
    }
}
