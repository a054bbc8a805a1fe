/*
 * Keeps balances and depot counts keyed first by the location's name and then by item id, so
 * countOf and add must use the same keys.
 */
package game;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Gold, gem coins and the items stored in each town's depot.
 */
public class Bank implements Serializable {
    public long gold;
    public long coins;
    public final Map<String, Map<Integer, Long>> depots = new HashMap<>();

    public long countOf(ItemType item, Location location) {
        Map<Integer, Long> depot = depots.get(location.name);
        return depot == null ? 0 : depot.getOrDefault(item.id, 0L);
    }

    public void add(ItemType item, Location location, long amount) {
        // merge with Long::sum starts a new town or item at the amount and otherwise adds it, so a
        // negative amount lowers the count.
        depots.computeIfAbsent(location.name, k -> new HashMap<>()).merge(item.id, amount, Long::sum);
    }
}
