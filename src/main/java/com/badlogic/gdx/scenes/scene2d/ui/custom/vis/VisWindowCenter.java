package com.badlogic.gdx.scenes.scene2d.ui.custom.vis;

import com.kotcrab.vis.ui.widget.VisWindow;

/** A VisUI window that centres itself on the stage when it is added. */
public class VisWindowCenter extends VisWindow {

    public VisWindowCenter(String title) {
        super(title);
        setCenterOnAdd(true);
    }
}
