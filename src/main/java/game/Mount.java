package game;

/**
 * The mount a player rides, if any: it widens the player and lifts the body.
 */
public class Mount {
    public boolean active;
    public CharacterAnimation bodyAnimation;
    public CharacterAnimation mountAnimation = new CharacterAnimation(1f);

    public boolean isActive() {
        return active;
    }
}
