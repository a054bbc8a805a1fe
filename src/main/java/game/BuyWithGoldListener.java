/*
 * Click handler that opens the offline-training buy dialog in its gold-priced mode, passing true
 * to showBuyDialog.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BuyWithGoldListener extends ClickListener {

    private OfflineTrainingScreen screen;

    BuyWithGoldListener(OfflineTrainingScreen screen) { this.screen = screen; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.showBuyDialog(true);
    }
}
