package game;

import java.util.Comparator;

/**
 * Orders ascending by name. A null player or null name sorts first.
 */
public class CharacterNameComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        PlayerData p1 = (PlayerData) o1;
        PlayerData p2 = (PlayerData) o2;
        if (p1 != null && p1.getName() != null && p2 != null && p2.getName() != null) {
            return p1.getName().compareTo(p2.getName());
        }
        return Boolean.compare(p1 != null && p1.getName() != null, p2 != null && p2.getName() != null);
    }
}
