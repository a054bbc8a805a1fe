package game;

import java.io.Serializable;

/**
 * Opens a chest with its key.
 */
public class ChestOpenRequest implements Serializable {
    public final ChestType chest;

    public ChestOpenRequest(ChestType chest) {
        this.chest = chest;
    }
}
