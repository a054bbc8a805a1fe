package game;

import java.util.Comparator;

/**
 * Orders ascending by name. A null player or null name sorts first.
 */
public class CharacterNameComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        PlayerData xp1 = (PlayerData) o1;
        PlayerData xp2 = (PlayerData) o2;
        if (xp1 != null && xp1.getName() != null && xp2 != null && xp2.getName() != null) {
            return xp1.getName().compareTo(xp2.getName());
        }
        return Boolean.compare(xp1 != null && xp1.getName() != null, xp2 != null && xp2.getName() != null);
    }
}
