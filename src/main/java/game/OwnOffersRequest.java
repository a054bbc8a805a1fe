package game;

import java.io.Serializable;

/**
 * Asks for the player's own offers.
 */
public class OwnOffersRequest implements Serializable {
}
