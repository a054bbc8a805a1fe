/*
 * Shows one line per own market offer, built from ChestHelper's own-offer list. Opening asks the
 * server for the offers and draws the ones already held, and refresh redraws whenever that list
 * differs from the snapshot taken at the last fill.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.VisWindowCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the player's own offers. Opened from the market; closing it lets the market open it again.
 */
public class MyOffersWindow extends BasePanel {
    MarketWindow market;
    private Table list;
    /**
     * Snapshot of the offers last drawn, kept as a separate copy so that refresh can tell when the
     * shared list changes.
     */
    private List<MarketOffer> listed = new ArrayList<>();

    public MyOffersWindow(MarketWindow market, PanelParent parent) {
        this.market = market;
        this.parent = parent;
        show();
    }

    @Override
    public void show() {
        super.show();
        VisWindowCenter window = createWindow("My Offers", 420, 300, false, this, true, true);
        list = new Table(skin);
        window.add(new ScrollPane(list, skin, "list")).grow();
        stage.addActor(window);
        // The answer arrives later, so fill first draws the offers held now and refresh redraws
        // once they are replaced.
        ChestHelper.requestOffers();
        fill();
    }

    private void fill() {
        listed = new ArrayList<>(ChestHelper.ownOffers());
        list.clearChildren();
        for (MarketOffer offer : listed) {
            ItemType item = ItemType.fromId(offer.itemId);
            String name = item == null ? "#" + offer.itemId : item.displayName;
            list.add(new Label((offer.buy ? "Buy " : "Sell ") + offer.quantity + " " + name + " for "
                    + TextFormat.formatGold(offer.unitPrice) + " each", skin)).left().row();
        }
        // An empty cell that takes the spare height and keeps the rows at the top.
        list.add().expandY();
    }

    @Override
    public void refresh() {
        // MarketOffer does not override equals, so this compares by identity; an OwnOffersUpdate
        // puts new objects into the list, which triggers a redraw.
        if (!listed.equals(ChestHelper.ownOffers())) fill();
        super.refresh();
    }

    @Override
    public void hide() {
        super.hide();
        if (market != null) market.clearMyOffersPanel();
    }
}
