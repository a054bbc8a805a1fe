package game;

import com.badlogic.gdx.Gdx;
import com.kotcrab.vis.ui.VisUI;
import com.kotcrab.vis.ui.util.dialog.Dialogs;

/**
 * Tells the player to continue the sign-in in the browser while the browser step runs.
 */
public class LoginPrompt {
    /**
     * Shows an OK dialog on the game's stage when an app is running; otherwise does nothing.
     */
    public void show() {
        if (Gdx.app == null) return;
        Gdx.app.postRunnable(() -> {
            Game game = AppContext.game;
            if (game == null || game.getStage() == null || !VisUI.isLoaded()) return;
            Dialogs.showOKDialog(game.getStage(), "Sign-in", "Continue the sign-in in your browser.");
        });
    }
}
