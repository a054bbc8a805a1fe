package game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A label of a goal or chance figure in the detail windows.
 */
public class ChanceLabel extends Label {
    public ChanceLabel(CharSequence text, Skin skin) {
        super(text, skin);
    }
}
