package game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.Serializable;

/**
 * The icon of a theme style, with a region to fall back to. Regions are loaded art and are not
 * saved with the theme.
 */
public class Style implements Serializable {
    public transient TextureRegion iconRegion;
    public transient TextureRegion fallbackRegion;
}
