package game;

/**
 * Damage elements of spells and protection perks. label is the name shown to the player.
 */
public enum Element {
    DEATH("Death"),
    EARTH("Earth"),
    ENERGY("Energy"),
    FIRE("Fire"),
    ICE("Ice"),
    PHYSICAL("Physical");

    public String label;

    Element(String label) {
	this.label = label;
    }
}
