/*
 * Replaces the player's whole charging state with the received one and raises chargingChanged to
 * mark the change.
 */
package game;

/**
 * The player's charging slots and types.
 */
public class ChargingUpdate implements ServerUpdate {
    private final Charging charging;

    public ChargingUpdate(Charging charging) {
        this.charging = charging;
    }

    @Override
    public void apply(PlayerData player) {
        player.charging = charging;
        player.chargingChanged = true;
    }
}
