package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.kotcrab.vis.ui.VisUI;
import com.kotcrab.vis.ui.widget.Separator;

/**
 * Builds the widgets, icons and placeholder art the panels share. There is no item, perk or
 * character art: icons and characters are blank placeholders on VisUI's white region.
 */
public class UiFactory {
    public static final float ICON_SIZE = 40;
    public static final float SLOT_SIZE = 64;
    public static float buttonSize = 64;
    public static float iconSize = 48;
    public static float imageSize = 48;

    private static CharacterAnimation defaultAnimation;

    private static Skin skin() {
        return VisUI.getSkin();
    }

    /**
     * Each button gets its own style and drawables, so callers may resize them freely.
     */
    public static ImageButton createImageButton() {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(skin().get(ImageButton.ImageButtonStyle.class));
        style.up = skin().newDrawable("button");
        style.down = skin().newDrawable("button-down");
        return new ImageButton(style);
    }

    public static ImageTextButton createImageTextButton() {
        ImageTextButton.ImageTextButtonStyle style = new ImageTextButton.ImageTextButtonStyle(skin().get(ImageTextButton.ImageTextButtonStyle.class));
        style.up = skin().newDrawable("button");
        style.down = skin().newDrawable("button-down");
        return new ImageTextButton("", style);
    }

    public static ImageTextButton createSlotButton() {
        ImageTextButton button = createImageTextButton();
        button.getLabel().setFontScale(0.7f);
        button.getLabelCell().padLeft(4);
        return button;
    }

    public static Drawable getIcon(int itemId) {
        return skin().newDrawable("white", Color.DARK_GRAY);
    }

    public static Drawable chargingIcon(ChargingType type) {
        return skin().newDrawable("white", type.active ? Color.FOREST : Color.DARK_GRAY);
    }

    public static Drawable perkIcon(CharacterPerk perk) {
        return skin().newDrawable("white", Color.GRAY);
    }

    /**
     * The placeholder look of every character: one blank frame.
     */
    public static CharacterAnimation defaultAnimation() {
        if (defaultAnimation == null)
            defaultAnimation = new CharacterAnimation(1f, skin().getRegion("white"));
        return defaultAnimation;
    }

    /**
     * A horizontal line over the given columns.
     */
    public static void addRowSeparator(Table table, boolean grow, int colspan) {
        com.badlogic.gdx.scenes.scene2d.ui.Cell<Separator> cell = table.add(new Separator()).colspan(colspan).padTop(2).padBottom(2);
        if (grow) cell.growX();
        table.row();
    }

    /**
     * A line between two cells of a row, vertical unless horizontal is asked for.
     */
    public static void addSeparator(Table table, boolean horizontal) {
        if (horizontal) table.add(new Separator()).growX();
        else table.add(new Separator("vertical")).growY().padTop(10).padBottom(10);
    }
}
