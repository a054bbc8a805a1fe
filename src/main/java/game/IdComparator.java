package game;

import java.util.Comparator;

/**
 * Orders ascending by id. A null sorts first.
 */
public class IdComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        PlayerData p1 = (PlayerData) o1;
        PlayerData p2 = (PlayerData) o2;
        if (p1 == null) return p2 == null ? 0 : -1;
        else if (p2 == null) return 1;
        return Integer.compare(p1.id, p2.id);
    }
}
