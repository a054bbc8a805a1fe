/*
 * Sorts pinned markers ahead of unpinned ones, then by registry name. Active state is ignored.
 */
package game;

import java.util.Comparator;

public class MarkerPriorityComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        MarkerEntry m1 = (MarkerEntry) o1;
        MarkerEntry m2 = (MarkerEntry) o2;
        // When both markers are pinned, or neither is, neither early return fires and the names
        // decide.
        if (!m1.pinned || !m2.pinned) {
            if (m1.pinned)
                return -1;
            if (m2.pinned)
                return 1;
        }
        return Registry.names.nameOf(m1.key).compareTo(Registry.names.nameOf(m2.key));
    }
}
