package game;

import java.io.Serializable;

/**
 * The gold and gems the player carries; part of the gems may be sold.
 */
public class Wallet implements Serializable {
    public long gold;
    public int gems;
    public int sellableGems;

    public long getGold() {
        return gold;
    }

    public int getGems() {
        return gems;
    }
}
