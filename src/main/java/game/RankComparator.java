/*
 * Sorts missions by rank, highest first, then by getProgress, highest first, when ranks are equal.
 */
package game;

import java.util.Comparator;

public class RankComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        MissionProgress x1 = (MissionProgress) o1;
        MissionProgress x2 = (MissionProgress) o2;
        if (!x1.rank.equals(x2.rank)) {
            return x2.rank.compareTo(x1.rank);
        } else {
            return Float.compare(x2.getProgress(), x1.getProgress());
        }
    }
}
