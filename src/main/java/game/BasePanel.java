package game;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.VisWindowCenter;
import com.kotcrab.vis.ui.VisUI;

/**
 * A panel of the interface. show() opens it on a stage layer of its parent, refresh() runs every
 * frame while it is open, hide() closes it.
 */
public class BasePanel {
    protected Skin skin;
    protected GameStage stage;
    protected PanelParent parent;
    protected boolean shown;

    public void show() {
        shown = true;
        if (skin == null) skin = VisUI.getSkin();
        if (parent != null) stage = parent.attach(this);
    }

    public void refresh() {
        if (stage != null && parent != null) stage.act();
    }

    public void hide() {
        shown = false;
        if (parent != null) parent.detach(this);
    }

    public void resize(int width, int height) {
        if (stage != null) stage.getViewport().update(width, height, true);
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * A centred window. A modal one blocks the windows behind it; closing a window with an owner
     * hides the owner, closing one without just removes the window.
     */
    protected VisWindowCenter createWindow(String title, int width, int height, boolean modal, final BasePanel owner,
                                           boolean closeOnEscape, boolean closeButton) {
        VisWindowCenter window = new VisWindowCenter(title) {
            @Override
            protected void close() {
                if (owner != null) owner.hide();
                else super.close();
            }
        };
        window.setModal(modal);
        window.setSize(width, height);
        if (closeOnEscape) window.closeOnEscape();
        if (closeButton) window.addCloseButton();
        return window;
    }
}
