package game;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The picture of an item at a scale, as the market shows it.
 */
public class ItemPreview {
    public final int scale;
    public final ItemType item;

    public ItemPreview(int scale, ItemType item) {
        this.scale = scale;
        this.item = item;
    }

    public Drawable render() {
        Drawable icon = UiFactory.getIcon(item.id);
        icon.setMinWidth(UiFactory.imageSize * scale);
        icon.setMinHeight(UiFactory.imageSize * scale);
        return icon;
    }
}
