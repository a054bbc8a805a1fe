package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.kotcrab.vis.ui.VisUI;

/**
 * A stage of the game's interface, able to show a short message at the top.
 */
public class GameStage extends com.badlogic.gdx.scenes.scene2d.Stage {
    public Label message;

    public GameStage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    /**
     * Shows the text centred near the top for the given seconds, then fades it out.
     */
    public void showMessage(String text, Color color, float seconds) {
        if (message == null) message = new Label("", VisUI.getSkin());
        message.setText(text);
        message.setColor(color);
        message.pack();
        message.setPosition(getWidth() / 2, getHeight() - 60, Align.center);
        message.clearActions();
        message.addAction(Actions.sequence(Actions.delay(seconds), Actions.fadeOut(0.5f), Actions.removeActor()));
        addActor(message);
    }
}
