package game;

/**
 * A map marker: pinned and active markers sort first, the rest by the registered name of the key.
 */
public class MarkerEntry implements Marker {
    public boolean pinned;
    public boolean active;
    public int key;

    public MarkerEntry(int key, boolean pinned, boolean active) {
        this.key = key;
        this.pinned = pinned;
        this.active = active;
    }
}
