/*
 * Orders entries by the natural String order of their name field. A null entry or a null name
 * throws.
 */
package game;

import java.util.Comparator;

public class NameComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        NamedEntry x1 = (NamedEntry) o1;
        NamedEntry x2 = (NamedEntry) o2;
        return x1.name.compareTo(x2.name);
    }
}
