package game;

import java.util.Comparator;

/**
 * Orders ascending by id. A null sorts first.
 */
public class IdComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        PlayerData xp1 = (PlayerData) o1;
        PlayerData xp2 = (PlayerData) o2;
        if (xp1 == null) return xp2 == null ? 0 : -1;
        else if (xp2 == null) return 1;
        return Integer.compare(xp1.id, xp2.id);
    }
}
