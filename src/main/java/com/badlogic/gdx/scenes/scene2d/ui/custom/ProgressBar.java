package com.badlogic.gdx.scenes.scene2d.ui.custom;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.kotcrab.vis.ui.VisUI;

/**
 * libGDX's progress bar with a text drawn centred over it and optional separator marks at 25%, 50%
 * and 75%. The text is a fixed prefix followed by {@link #text()}, which subclasses override; it is
 * refreshed on every act and draw, so it always follows the current value and range.
 */
public class ProgressBar extends com.badlogic.gdx.scenes.scene2d.ui.ProgressBar {
    private static final float[] SEPARATOR_MARKS = {0.25f, 0.5f, 0.75f};

    private final String prefix;
    private final Label label;
    private Drawable separator;
    private final Color savedBatchColor = new Color();

    public ProgressBar(float min, float max, float step, boolean vertical, ProgressBarStyle style) {
        this("", min, max, step, vertical, style, null);
    }

    /** labelStyle null: no text is drawn. */
    protected ProgressBar(String prefix, float min, float max, float step, boolean vertical, ProgressBarStyle style,
                          Label.LabelStyle labelStyle) {
        super(min, max, step, vertical, style);
        this.prefix = prefix == null ? "" : prefix;
        if (labelStyle != null) {
            label = new Label("", labelStyle);
            label.setAlignment(Align.center);
        } else {
            label = null;
        }
    }

    /** The value part of the text; empty for the plain bar. */
    protected String text() {
        return "";
    }

    /** The text currently shown over the bar. */
    public String getText() {
        return prefix + text();
    }

    /** The value as a percent of the range, 0 when the range is empty. */
    protected float percentOfRange() {
        float range = getMaxValue() - getMinValue();
        if (range <= 0) return 0;
        return (getValue() - getMinValue()) * 100f / range;
    }

    public void setFontScale(float scale) {
        if (label != null) label.setFontScale(scale);
    }

    /** Makes the bar draw thin dark marks at 25%, 50% and 75% of its length. */
    public void setupDefaultSeparatorBars() {
        Skin skin = VisUI.isLoaded() ? VisUI.getSkin() : null;
        if (skin != null && (skin.has("white", Drawable.class) || skin.has("white", TextureRegion.class))) {
            separator = skin.getDrawable("white");
        } else {
            separator = getStyle().background;
        }
    }

    private void refreshLabel() {
        if (label != null) label.setText(getText());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        refreshLabel();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Color color = getColor();
        if (separator != null) {
            Drawable bg = getStyle().background;
            savedBatchColor.set(batch.getColor());
            batch.setColor(color.r * 0.2f, color.g * 0.2f, color.b * 0.2f, color.a * parentAlpha * 0.8f);
            if (isVertical()) {
                float w = bg != null && bg.getMinWidth() > 0 ? Math.min(bg.getMinWidth(), getWidth()) : getWidth();
                float x = getX() + (getWidth() - w) * 0.5f;
                for (float mark : SEPARATOR_MARKS) {
                    separator.draw(batch, x, Math.round(getY() + getHeight() * mark), w, 1);
                }
            } else {
                float h = bg != null && bg.getMinHeight() > 0 ? Math.min(bg.getMinHeight(), getHeight()) : getHeight();
                float y = getY() + (getHeight() - h) * 0.5f;
                for (float mark : SEPARATOR_MARKS) {
                    separator.draw(batch, Math.round(getX() + getWidth() * mark), y, 1, h);
                }
            }
            batch.setColor(savedBatchColor);
        }
        if (label != null) {
            refreshLabel();
            label.setBounds(getX(), getY(), getWidth(), getHeight());
            label.validate();
            label.draw(batch, parentAlpha * color.a);
        }
    }
}
