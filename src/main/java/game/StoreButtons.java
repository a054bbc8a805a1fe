/*
 * Supplies two text buttons for buying coins outside the app, one labelled for Brazil and one for
 * other countries. Each button's click listener opens a fixed store page in the platform browser,
 * then calls the superclass clicked so ClickListener's normal handling still runs. Each call
 * creates a new button with its own listener.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class StoreButtons extends StoreButtonFactory{
    @Override
    public final TextButton createBrazilButton(final Skin skin) {
        TextButton brStoreBtn = new TextButton("Rei dos Coins (Brazil)", skin);
        brStoreBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event,float x, float y){
                Platform.browser.open("https://www.reidoscoins.com.br/Lawl");
                super.clicked(event, x,y);
            }
        });
        return brStoreBtn;
    }

    @Override
    public final TextButton createOtherCountriesButton(final Skin skin) {
        TextButton otherCountriesBtn = new TextButton("G2A (Other Countries)", skin);
        otherCountriesBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event,float x, float y){
                Platform.browser.open("https://www.g2a.com/pt/search?query=lawl%20online");
                super.clicked(event, x,y);
            }
        });
        return otherCountriesBtn;
    }
}
