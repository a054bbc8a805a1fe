package game;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Item counts in the player's backpack, by item id.
 */
public class Inventory implements Serializable {
    public final Map<Integer, Integer> counts = new HashMap<>();

    public int getCount(int itemId) {
        return counts.getOrDefault(itemId, 0);
    }
}
