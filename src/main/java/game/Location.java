package game;

import java.io.Serializable;

/**
 * A place in the world: a town name with tile coordinates and a floor. Banks keep items per town.
 */
public class Location implements Serializable {
    public final String name;
    public final int x, y, floor;

    public Location(String name, int x, int y, int floor) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.floor = floor;
    }
}
