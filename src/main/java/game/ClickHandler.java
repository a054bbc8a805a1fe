package game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The click listener every button of the game uses.
 */
public class ClickHandler extends ClickListener {
}
