package com.badlogic.gdx.scenes.scene2d.ui.custom;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Shows the value as a whole percent of the range, for example "45%". */
public class PercentTextProgressBar extends ProgressBar {

    public PercentTextProgressBar(String prefix, float min, float max, float stepSize, boolean vertical, ProgressBarStyle style,
                                  Label.LabelStyle labelStyle) {
        super(prefix, min, max, stepSize, vertical, style, labelStyle);
    }

    @Override
    protected String text() {
        return (int) percentOfRange() + "%";
    }
}
