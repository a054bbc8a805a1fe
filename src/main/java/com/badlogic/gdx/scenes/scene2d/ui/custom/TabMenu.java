package com.badlogic.gdx.scenes.scene2d.ui.custom;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;

/**
 * A row (or column) of tab buttons. The active tab is shown by its checked state, so the button
 * style's checked look marks it.
 */
public class TabMenu {
    private final boolean horizontal;
    private final Array<TextButton> buttons = new Array<>();

    public TabMenu(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void addButton(TextButton button) {
        buttons.add(button);
    }

    /** Adds the buttons to the table in one cell, then ends the table's row. */
    public void addTo(Table table) {
        Table bar = new Table();
        for (TextButton button : buttons) {
            bar.add(button).minWidth(90).pad(0, 1, 0, 1);
            if (!horizontal) bar.row();
        }
        table.add(bar).center().padBottom(4);
        table.row();
    }

    /** Checks the given button and unchecks the others. */
    public void setActiveButton(TextButton active) {
        for (TextButton button : buttons) {
            button.setChecked(button == active);
        }
    }
}
