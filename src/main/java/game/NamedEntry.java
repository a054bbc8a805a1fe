package game;

/**
 * An entry of a list sorted by name.
 */
public class NamedEntry {
    public String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
