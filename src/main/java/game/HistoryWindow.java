/*
 * Keeps a scrolling list of trades in step with the item selected in the market. show builds the
 * window on this panel's stage and fills it from PriceHistory. refresh refills the list when the
 * selected item or its history changes. hide tells the market to let go of this panel.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.VisWindowCenter;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the past trades of the item chosen in the market; a trade can be selected.
 */
public class HistoryWindow extends BasePanel {
    MarketWindow market;
    /**
     * Survives refills; it is compared by identity, so the highlight is lost if the history
     * returns new objects.
     */
    MarketOffer selectedOffer;
    private Table list;
    /**
     * Snapshot of what is on screen, compared against the market in refresh.
     */
    private ItemType listedItem;
    private List<MarketOffer> listed = new ArrayList<>();

    public HistoryWindow(MarketWindow market, PanelParent parent) {
        this.market = market;
        this.parent = parent;
        show();
    }

    @Override
    public void show() {
        super.show();
        VisWindowCenter window = createWindow("History", 420, 300, false, this, true, true);
        list = new Table(skin);
        window.add(new ScrollPane(list, skin, "list")).grow();
        stage.addActor(window);
        fill();
    }

    private void fill() {
        // The item is read once here, so the list matches the market's selection at fill time.
        listedItem = market.selectedItem;
        list.clearChildren();
        if (listedItem == null) {
            listed = new ArrayList<>();
            list.add(new Label("Select an item first.", skin)).left().row();
        } else {
            listed = PriceHistory.of(listedItem);
            for (final MarketOffer trade : listed) {
                final Label label = new Label((trade.buy ? "Bought " : "Sold ") + trade.quantity + " for "
                        + TextFormat.formatGold(trade.unitPrice) + " each", skin);
                if (trade == selectedOffer) label.setColor(Color.YELLOW);
                label.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // A full refill moves the yellow highlight to the clicked trade.
                        selectedOffer = trade;
                        fill();
                    }
                });
                list.add(label).left().row();
            }
        }
        // An empty cell that grows vertically pushes the rows to the top.
        list.add().expandY();
    }

    @Override
    public void refresh() {
        // Refills when a different item is selected (compared by identity) or when the item's
        // current history is no longer equal, element by element, to the list shown.
        if (market.selectedItem != listedItem || (listedItem != null && !listed.equals(PriceHistory.of(listedItem)))) fill();
        super.refresh();
    }

    @Override
    public void hide() {
        super.hide();
        // The market is told after the panel has hidden itself.
        market.clearHistoryPanel();
    }
}
