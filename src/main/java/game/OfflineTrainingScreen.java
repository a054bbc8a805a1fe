/*
 * Panel that lets the player buy offline training hours for the current npc character with gold or
 * gems, and then start offline training. show() builds the window once per opening from the player
 * data, and closes the panel at once when no character is set. The three buttons go through
 * listener classes back into showBuyDialog and the character field. The buy dialog caps its slider
 * with computeMaxHours and sends a BuyTrainingPacket with the chosen hours. refresh() re-runs
 * show() and refills the balance labels when the state asks for it, and hide() clears the player's
 * character.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.VisWindowCenter;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class OfflineTrainingScreen extends BasePanel {
    /**
     * Player data taken in show(); computeMaxHours, updateLabels and hide() all read it, so they
     * depend on show() having run first.
     */
    private PlayerData state;
    /**
     * Package-visible so TrainOfflineListener can read it; null when the player state had no
     * character at the last show().
     */
    NpcCharacter character;
    private Label trainingTimeLabel, goldLabel, gemsLabel;
    /**
     * Hours picked on the buy dialog's slider; reset to 0 whenever a dialog opens and read by that
     * dialog's Buy button.
     */
    int selectedHours;
    /**
     * Slider of the most recently opened buy dialog; updateSliderRange does nothing while this is
     * still null.
     */
    private Slider hoursSlider;

    public OfflineTrainingScreen(PanelParent parent) {
        this.parent = parent;
    }

    @Override
    public void show() {
        // Keeps repeated refresh() calls, which go through show(), from adding a second window.
        if (shown) return;

        state = AppContext.game.getPlayer();
        // Called before the character check, since hide() does nothing unless shown.
        super.show();

        character = state.character;
        // With no character there is no npc to train with, so the panel closes itself and builds
        // nothing.
        if (character == null) {
            hide();
            return;
        }

        final Table window = createWindow(character.getName(), 605, 450, false, this, false, true);
        stage.addActor(window);

        Table body, column;
        Table table;
        Label label;

        window.row().expandX();
        body = new Table();
        {
             label = new Label(
                        "Why not use your offline time to advance some skills?\n"
                        + "\nHow it works?"
                        + "\n - Buy Offline Training Time with Gold or Gems"
                        + "\n - Use the Train \"Offline button\" to start training, you will be disconnected."
                        + "\n - You must be offline for at least 15 minutes to progress.\n"
                        + "\nFor Knights and Paladins:"
                        + "\n - Every 3 hours training offline is equivalent of training 1 hour with ONE monster.\n"
                        + "\nFor mages and Healers:"
                        + "\n - Your progress is based on how much you would progress by buying Mana Potions and drinking it"
                        + "\n - You can get 10% progress boost by wearing Enchanted Boots during training." ,
                        skin);
            label.setWrap(true);
            column = new Table();
            ScrollPane scrollPane = new ScrollPane(column, skin, "list");
            // Horizontal scrolling is off, so the wrapped help text grows downward inside the pane
            // instead of widening it.
            scrollPane.setScrollingDisabled(true, false);
            scrollPane.setupFadeScrollBars(0.02f, 0.0f);
            scrollPane.setFlingTime(0.2f);
            scrollPane.setOverscroll(false, false);

            column.add(label).padLeft(5).padTop(5).top().left().grow();
            body.add(scrollPane).grow().padBottom(10).padTop(10).padLeft(10).padRight(10).row();

            table = new Table();
            {

                TextButton buyGemsButton = new TextButton("Buy with Gems", skin, "regular");
                buyGemsButton.addListener(new BuyWithGemsListener(this));
                table.add(buyGemsButton).left().size(170, 38).padRight(20);

                TextButton buyGoldButton = new TextButton("Buy With Gold", skin, "regular");
                buyGoldButton.addListener(new BuyWithGoldListener(this));
                table.add(buyGoldButton).left().size(170, 38).padRight(20);

                TextButton trainButton = new TextButton("Train Offline", skin, "regular");
                trainButton.addListener(new TrainOfflineListener(this));
                table.add(trainButton).left().size(170, 38).row();

                // Created empty; updateLabels() at the end of show() fills them.
                gemsLabel = new Label("", skin);
                goldLabel = new Label("", skin);
                trainingTimeLabel = new Label("", skin);

                // The three header labels share one fixed width so the columns are equal; the
                // value labels in the next row reuse those columns.
                table.add(new Label("Gems", skin)).bottom().left().height(30).width(181.66667f);
                table.add(new Label("Gold", skin)).bottom().left().height(30).width(181.66667f);
                table.add(new Label("Training Time", skin)).bottom().left().height(30).width(181.66667f).row();
                table.add(gemsLabel).bottom().left().height(30);
                table.add(goldLabel).bottom().left().height(30);
                table.add(trainingTimeLabel).bottom().left().height(30).row();
            }
            body.add(table).padLeft(10).center().growX();
        }

        window.add(body).colspan(2).expandX().row();
        window.add().expandY().row();

        updateLabels();
    }

    /**
     * Builds a new Details window on the stage. It has a whole-hour slider from 0 to
     * computeMaxHours, live amount and price labels, and a Buy button. withGold picks the
     * currency: true means 20000 gold per hour, false means 1 gem per hour. Each call creates a
     * new window and replaces hoursSlider.
     */
    final void showBuyDialog(final boolean withGold) {
        final VisWindowCenter center = createWindow("Details", 400, 400, true, null, false, true);;
        stage.addActor(center);

        Table table = new Table(skin);
        {
            Label label;

            table.add().growY();
            table.row();

            // Reset so a new dialog starts at zero hours, matching the slider's starting value.
            selectedHours = 0;
            final Label amountLabel = new Label("Amount: " + Format.format(selectedHours) + "h", skin);
            // At 0 hours the price is 0 in either currency, so this starting text fits both modes.
            final Label priceLabel = new Label("Price: " + Format.format(selectedHours), skin);

            // A step of 1.0 keeps the slider on whole hours.
            hoursSlider = new Slider(0, computeMaxHours(withGold), 1.0f, false, skin);
            hoursSlider.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    Slider s = (Slider)event.getTarget();;
                    // The float value is cast to int, e.g. 3.0 becomes 3 hours.
                    selectedHours = (int)s.getValue();
                    amountLabel.setText("Amount: " + Format.format(selectedHours) + "h");
                    if (withGold) {
                        // The multiply is done in long, so 3 hours shows a price of 60000 and the
                        // 24-hour cap shows 480000.
                        priceLabel.setText("Price: " + Format.format(selectedHours * 20000L));
                        return;
                    }
                    // Gems cost one per hour, so the price equals the hours.
                    priceLabel.setText("Price: " + Format.format(selectedHours));
                }
            });
            // Applies the same range again and sets the value to 0 after the listener is attached,
            // so the labels' 0-hour text still matches.
            updateSliderRange(withGold);

            String text;
            if (withGold) {
                text = "Hour Price: " + Format.format(20000L) + " Gold.";
            } else {
                text = "Hour Price: " + Format.format(1L) + " Gem.";
            }
            label = new Label(text, skin);
            label.setColor(Color.GREEN);
            table.add(label).width(300).colspan(2).center().row();

            table.add(hoursSlider).width(300).padTop(20).colspan(2).center().row();
            table.add(amountLabel).width(300).colspan(2).center().row();
            table.add(priceLabel).width(300).colspan(2).center().row();

            table.add().growY();
            table.row();

            TextButton buyButton = new TextButton("Buy", skin);
            buyButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // With no character, npc.id throws inside the try, so nothing is sent; the error
                    // is logged and the dialog still closes.
                    Npc npc = character == null ? null : character.npc;
                    ServerConnection server = AppContext.server;
                    try {
                        // The npc id and the hours picked on the slider go to the server; a 0-hour
                        // pick is sent as it is.
                        BuyTrainingPacket packet = new BuyTrainingPacket(npc.id, selectedHours, withGold);
                        server.connection.send(packet);
                    } catch (Exception e) {
                        AppContext.game.logError("Request failed", String.valueOf(e));
                    }

                    super.clicked(event, x, y);
                    // The dialog is removed after the send attempt, whether or not the send threw.
                    center.remove();
                }
            });
            table.add(buyButton).colspan(2).center().padTop(20).padBottom(10).size(150, 40);
        }
        center.add(table).grow().center().top();
    }

    // 20000 gold or 1 gem per hour; at most 24 hours of training time in total
    private int computeMaxHours(boolean withGold) {
        // Hours the balance can pay for, capped at 24. For example 130000 gold / 20000 = 6,
        // because long division truncates, so floor changes nothing on the gold path.
        int h = withGold
                ? (int) Math.min(24.0, Math.floor(state.wallet.getGold() / 20000L))
                : (int) Math.min(24.0, Math.floor(state.wallet.getGems()));

        // Hours already banked are subtracted, with partial hours rounded up: 90 minutes counts as
        // 2, leaving at most 22.
        h = (int) Math.min(h, 24.0 - Math.ceil(state.trainingMinutes / 60f));
        // With more than 24 hours banked the difference goes negative; clamping to 0 keeps the
        // slider range from 0 upward.
        h = Math.max(0, h);
        return h;
    }

    private void updateSliderRange(boolean withGold) {
        if (hoursSlider == null) return;
        // The value goes back to 0, so the selection starts over within the new range.
        hoursSlider.setRange(0, computeMaxHours(withGold));
        hoursSlider.setValue(0);
    }

    @Override
    public void refresh() {
        // Does nothing if the panel is already shown; otherwise it opens the panel, which may
        // close again at once when no character is set.
        show();
        // show() already filled the labels on first open. Later refreshes update them only when
        // the state asks for it, and only while show() kept the panel open.
        if (shown && state.needsRefresh) updateLabels();
        super.refresh();
    }

    private void updateLabels() {
        // Minutes are passed times 60, e.g. 90 minutes goes in as 5400.
        trainingTimeLabel.setText(Format.formatTime(state.trainingMinutes  * 60L));
        gemsLabel.setText(Format.format(state.wallet.getGems()));
        goldLabel.setText(Format.format(state.wallet.getGold()));
    }

    @Override
    public void hide() {
        // A hide() before show(), or a second hide(), returns here before touching state, which
        // may still be null.
        if (!shown) return;
        // With the character cleared, a later show() closes the panel at once unless the player
        // state gets a new character.
        state.character = null;
        super.hide();
    }

}
