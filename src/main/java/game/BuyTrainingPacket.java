package game;

import java.io.Serializable;

/**
 * Buys hours of offline training time at the trainer, paid with gold or gems.
 */
public class BuyTrainingPacket implements Serializable {
    public final int npcId;
    public final int hours;
    public final boolean withGold;

    public BuyTrainingPacket(int npcId, int hours, boolean withGold) {
        this.npcId = npcId;
        this.hours = hours;
        this.withGold = withGold;
    }
}
