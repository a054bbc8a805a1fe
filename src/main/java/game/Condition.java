package game;

/**
 * The town a mission belongs to. name is the town as shown to the player.
 */
public enum Condition {
    ALUNA("Aluna"),
    LUNERA("Lunera"),
    UMBRA("Umbra"),
    DRAGON_ISLAND("Dragon Island"),
    YAKKAH("Yakkah"),
    PANUK("Panuk"),
    TUNDRA("Tundra"),
    HELLVIEW("Hellview");

    public String name;
    /**
     * Every town starts active.
     */
    public boolean active;

    Condition(String name) {
	this.name = name;
	this.active = true;
    }
}
