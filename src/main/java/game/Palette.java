/*
 * Static colours shared by interface text and character status tints.
 */
package game;

import com.badlogic.gdx.graphics.Color;

/**
 * The colours the interface and the character tints share.
 */
public class Palette {
    /**
     * These are copies of the library's colours, so changing one here leaves Color.SKY and the
     * other library constants as they are.
     */
    public static final Color ACTIVE = new Color(Color.SKY);
    public static final Color BAR_TEXT = new Color(Color.WHITE);
    public static final Color ERROR = new Color(Color.SALMON);
    /**
     * Half grey at 0.6 alpha.
     */
    public static final Color LOCKED = new Color(0.5f, 0.5f, 0.5f, 0.6f);
    public static final Color TEXT = new Color(Color.WHITE);
    public static final Color hurtTint = new Color(1f, 0.4f, 0.4f, 1f);
    public static final Color poisonTint = new Color(0.5f, 1f, 0.5f, 1f);
    public static final Color slowTint = new Color(0.6f, 0.6f, 1f, 1f);
    public static final Color stunTint = new Color(1f, 1f, 0.4f, 1f);
}
