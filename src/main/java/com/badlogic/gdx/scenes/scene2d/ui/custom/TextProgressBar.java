/*
 * Fills the inherited text hook with the current value and the maximum; the prefix, label and
 * drawing all come from ProgressBar.
 */
package com.badlogic.gdx.scenes.scene2d.ui.custom;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Shows the value over the maximum, for example "120 / 400". */
public class TextProgressBar extends ProgressBar {

    public TextProgressBar(String prefix, float min, float max, float stepSize, boolean vertical, ProgressBarStyle style,
                           Label.LabelStyle labelStyle) {
        super(prefix, min, max, stepSize, vertical, style, labelStyle);
    }

    @Override
    protected String text() {
        // The int casts truncate, so a value of 119.9 with maximum 400 shows as "119 / 400".
        return (int) getValue() + " / " + (int) getMaxValue();
    }
}
