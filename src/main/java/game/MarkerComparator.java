/*
 * Sorts markers pinned first, then active first, then by the display name that Registry.names
 * gives for each key.
 */
package game;

import java.util.Comparator;

public class MarkerComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        MarkerEntry m1 = (MarkerEntry) o1;
        MarkerEntry m2 = (MarkerEntry) o2;
        // A tie on one flag falls through to the next rule. Of two unpinned markers, the active
        // one comes first, and two pinned, inactive markers are ordered by name.
        if (m1.pinned != m2.pinned) {
            if (m1.pinned) {
                return -1;
            }
            if (m2.pinned) {
                return 1;
            }
        }
        if (m1.active != m2.active) {
            if (m1.active) {
                return -1;
            }
            if (m2.active) {
                return 1;
            }
        }
        return Registry.names.nameOf(m1.key).compareTo(Registry.names.nameOf(m2.key));
    }
}
