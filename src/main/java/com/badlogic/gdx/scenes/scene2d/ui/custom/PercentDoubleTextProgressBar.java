package com.badlogic.gdx.scenes.scene2d.ui.custom;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.Locale;

/** Shows the value as a percent of the range with two decimals, for example "45.25%". */
public class PercentDoubleTextProgressBar extends ProgressBar {

    public PercentDoubleTextProgressBar(String prefix, float min, float max, float stepSize, boolean vertical,
                                        ProgressBarStyle style, Label.LabelStyle labelStyle) {
        super(prefix, min, max, stepSize, vertical, style, labelStyle);
    }

    @Override
    protected String text() {
        return String.format(Locale.ROOT, "%.2f%%", percentOfRange());
    }
}
