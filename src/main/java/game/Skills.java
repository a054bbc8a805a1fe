package game;

import java.io.Serializable;

/**
 * The four fighting skills and how far each is towards its next level, in percent.
 */
public class Skills implements Serializable {
    public int melee, distance, magic, shielding;
    public float meleePercent, distancePercent, magicPercent, shieldingPercent;
}
