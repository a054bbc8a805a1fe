package game;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Makes the buttons that open the coin stores.
 */
public abstract class StoreButtonFactory {
    public abstract TextButton createBrazilButton(Skin skin);

    public abstract TextButton createOtherCountriesButton(Skin skin);
}
