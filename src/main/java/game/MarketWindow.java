/*
 * Builds and runs a trading window for the market of the player's current trader character. show()
 * lays out a search bar, a category column, sell and buy offer panels with amount sliders, and an
 * item detail area with a form for creating offers. refresh() runs every frame: it closes the
 * window when the player leaves range, rebuilds lists from the shared offer caches in ChestHelper,
 * and sends a delayed offer request after an item is picked. Selection state (category, item,
 * chosen offers, create price and amount) lives in fields that the listeners read and write, and
 * the changes lead to updateSliderRanges so each slider stays within what the bank and offers
 * allow. Trades and new offers are sent only after a confirm dialog.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.DimDialogs;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.kotcrab.vis.ui.util.Validators;
import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;
import com.kotcrab.vis.ui.util.dialog.InputDialogAdapter;
import com.kotcrab.vis.ui.widget.VisTable;
import com.kotcrab.vis.ui.widget.VisTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MarketWindow extends BasePanel
{
	/**
	 * Player state read on each show(); its bank supplies gold, coins and item counts for the
	 * slider limits, and its marketReady and bankReady flags drive refresh().
	 */
	private PlayerData gameState;

	/**
	 * Offer picked in the sell list; buying from it is capped by maxAffordableOfferAmount. Reset
	 * to null whenever populateSellOffers runs.
	 */
	MarketOffer selectedSellOffer;
	/**
	 * Offer picked in the buy list; selling into it is capped by maxSellableAmount. Reset to null
	 * whenever populateBuyOffers runs.
	 */
	MarketOffer selectedBuyOffer;
	/**
	 * Item whose offers are listed; while it is null every slider limit is 0.
	 */
	ItemType selectedItem;
	ItemCategory selectedCategory;
	/**
	 * true while the create form makes a buy offer, false for a sell offer; it switches how
	 * maxCreateAmount caps the amount.
	 */
	boolean buyMode = false;
	
	private Table categoryColumn, offersColumn;
	private VisTable categoryListTable, itemListTable;
	private Table sellPanel, buyPanel, detailPanel;
	VisTable  buyOffersTable, sellOffersTable;
	
	/**
	 * Shared by both offer sliders, so it holds the value of whichever one moved last; the confirm
	 * buttons read their own sliders directly instead.
	 */
	int selectedAmount = 0;
	/**
	 * Amount for a new offer, set from createAmountSlider.
	 */
	int createAmount = 0;
	
	/**
	 * Lower-cased filter text, or null when the field is empty; it narrows both the category list
	 * and the item list by substring.
	 */
	String nameFilter = null;
	VisTextField filterField;
	
	/**
	 * Unit price for a new offer; 0 means none chosen, which blocks Create Offer and leaves the
	 * price labels bare.
	 */
	int createPrice = 0;
	/**
	 * Average from PriceHistory for the selected item, 0 when the item has no history.
	 */
	private long avgPrice;
	
	private Slider createAmountSlider;
	Slider buyAmountSlider;
	Slider sellAmountSlider;
	
	/**
	 * Trader whose market is open; null makes show() and refresh() hide the window.
	 */
	NpcCharacter character;
	
	private Label bankGoldLabel;
	Label 
		selectedCategoryLabel,
		selectedItemLabel,
		selectedSellOfferLabel,
		selectedBuyOfferLabel,
		nameLabel,
		levelLabel,
		descriptionLabel;
	ImageButton itemImageButton;
	private ScrollPane itemListScroll,  buyOffersScroll, sellOffersScroll;
	/**
	 * Color of unselected labels; a selected label turns white.
	 */
	Color defaultLabelColor = Color.GRAY;
	private int buttonHeight = 30;
	
	/**
	 * Seconds since the last item click, grown by frame time in refresh().
	 */
	float refreshTimer = 0;
	/**
	 * Set by an item click; refresh() sends the offer request once refreshTimer passes 1.5 seconds
	 * and then clears it.
	 */
	boolean refreshPending = false;
	
	/**
	 * Child windows opened from the search bar; each is created at most once until hide() or the
	 * clear methods set it back to null.
	 */
	MyOffersWindow myOffersPanel;
	HistoryWindow historyPanel;

	/**
	 * Only stores the parent; all widgets are built in show().
	 */
	public MarketWindow(PanelParent parent)
	{
		this.parent = parent;
	}

	/**
	 * Does nothing while the window is already open. Each opening resets the filter, reloads the
	 * offer caches and clears the selected offers. Without a character the window is hidden
	 * before any UI is built.
	 */
	@Override
	public void show()
	{
		if (shown) return;
		nameFilter = null;
		clearCaches();
		gameState = Game.getPlayer();
		character = gameState.character;
		super.show();
		selectedSellOffer = selectedBuyOffer = null;
		if (character == null)
		{
			hide();
			return;
		}
			
		Table mainWindow = createWindow(character.getWindowTitle(), 850, 565, false, this, false, true);
		stage.addActor(mainWindow);
		mainWindow.row().expandX();
	
		Table searchTable = new Table(skin);
		searchTable.setBackground("bar-10p");
		filterField = new VisTextField();
		filterField.setMessageText("Filter item name");
		// Every edit clears the selected item and category before both lists are rebuilt, so the
		// item list shows only name matches until a category is clicked again.
		filterField.addListener(new ChangeListener()
		{
			@Override
			public void changed (ChangeEvent event, Actor actor)
			{
				String text = filterField.getText();
				selectedItem = null;
				selectedCategory = null;
				if (text != null && !text.isEmpty())
					nameFilter = text.toLowerCase();
				else
					nameFilter = null;
				rebuildCategoryList();
				rebuildItemList();
			}
		});
		// Each key press resets AudioManager; keyUp returns false, which leaves key-up events
		// unhandled by this listener.
		filterField.addListener(new InputListener()
		{
			@Override
			public boolean keyDown(InputEvent event, int keyCode) {
				AudioManager.reset();
				return super.keyDown(event, keyCode);
			}

			@Override
			public boolean keyUp(InputEvent event, int keyCode) {
				return false;
			}
			
		});
		
		searchTable.add(filterField).padLeft(10).left().size(200, 30).padRight(20);
		bankGoldLabel = new Label("", skin);
		bankGoldLabel.setColor(Color.GREEN);
		bankGoldLabel.setAlignment(Align.right);
		TextButton myOffersButton = new TextButton("My Offers", skin);
		myOffersButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A second click while the window exists does nothing; the field goes back to null
				// through hide() or clearMyOffersPanel.
				if (myOffersPanel == null)
					myOffersPanel = new MyOffersWindow(MarketWindow.this, parent);
			}
		});
		TextButton historyButton = new TextButton("History", skin);
		historyButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Same single-instance rule as My Offers, cleared through hide() or
				// clearHistoryPanel.
				if (historyPanel == null)
					historyPanel = new HistoryWindow(MarketWindow.this, parent);
			}
		});
		Table buttonTable = new Table();
		buttonTable.add(myOffersButton).center().size(150, 40).padBottom(5).padRight(10);
		buttonTable.add(historyButton).center().size(150, 40).padBottom(5).padLeft(10);
		searchTable.add(buttonTable).growX().center();
		
		mainWindow.add(searchTable).height(60).growX().top().left();
		mainWindow.row();
		
		categoryColumn = new Table();
		offersColumn = new Table();
		sellPanel = new Table(skin);
		buyPanel = new Table(skin);
		
		buyPanel.setBackground("fw_window-1-result-10p");
		sellPanel.setBackground("fw_window-1-result-10p");
		
		buyPanel.defaults().pad(5);
		sellPanel.defaults().pad(5);
		
		Table listTable = new Table(skin);
			listTable.add(categoryColumn).left().top().padLeft(5).padRight(5);
			offersColumn.add(sellPanel).padBottom(10).height(150).left().top().growX().row();
			offersColumn.add(buyPanel).padBottom(10).height(150).left().top().growX();
			listTable.add(offersColumn).right().top().grow().padLeft(5).padRight(5);
		mainWindow.add(listTable).top().left().growX().colspan(2);
		// rebuildCategories fills categoryColumn, sellPanel and buyPanel, so it has to follow
		// their creation above; it also creates the offer tables and offer sliders that later
		// calls use.
		rebuildCategories();
		mainWindow.row();
		detailPanel = new Table(skin);		
		nameLabel = new Label("", skin);
		levelLabel = new Label("", skin);
		descriptionLabel = new Label("", skin);
		
		nameLabel.setWrap(true);
		nameLabel.setColor(Color.WHITE);
		levelLabel.setWrap(true);
		levelLabel.setColor(Color.LIGHT_GRAY);
		descriptionLabel.setWrap(true);
		descriptionLabel.setColor(Color.LIGHT_GRAY);
		
		Table itemPanel = new Table(skin);
		itemPanel.defaults().padTop(0).align(Align.top);
		itemPanel.setBackground("fw_window-1-result-10p");
		detailPanel.add(itemPanel).left().top().width(200).padRight(10).growY();
		
		itemImageButton = UiFactory.createImageButton();
		// Opens a larger preview only when an item is selected; the small button image itself is
		// set when an item label is clicked in rebuildItemList.
		itemImageButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				ItemType item = selectedItem;
				if (item != null)
				{
					// opens a separate window with the enlarged item and its details
					ItemPreview preview = new ItemPreview(1, item);
					Table previewWindow = createWindow(character.getWindowTitle(), 400, 400, true, null, true, true);
					stage.addActor(previewWindow);
					Table previewTable = new Table(skin);
					previewTable.add().growY();
					previewTable.row();
					ImageButton button = UiFactory.createImageButton();
					// Preview sizes are the factory sizes times 1.2, while the detail panel button
					// uses them divided by 1.2.
					button.getStyle().up.setMinHeight(UiFactory.buttonSize * 1.2f);
					button.getStyle().up.setMinWidth(UiFactory.buttonSize * 1.2f);
					button.getStyle().imageUp = preview.render();
					button.getStyle().imageUp.setMinWidth(UiFactory.imageSize * 1.2f);
					button.getStyle().imageUp.setMinHeight(UiFactory.imageSize * 1.2f);
					previewTable.add(button).top().colspan(2).row();
					previewTable.add(new Label(preview.item.displayName, skin)).padBottom(20).center().colspan(2).row();
					previewTable.row();
					ChestHelper.addItemDetails(preview, previewTable, skin, false);
					previewTable.add().growY();
					previewTable.row();
					previewWindow.add(previewTable).grow().center().top();
				}
				super.clicked(event, x, y);
			}
		});
		itemPanel.add(itemImageButton).size(UiFactory.buttonSize / 1.2f).left().padRight(10);
		Table labelPanel = new Table();
		itemPanel.add(labelPanel).growX().row();
		
		labelPanel.add(levelLabel).left().growX().row();
		labelPanel.add(descriptionLabel).left().growX().row();
		itemPanel.add(nameLabel).colspan(2).left().growX().row();
		itemPanel.add().growY().row();
		avgPriceLabel = new Label("", skin);
		avgPriceLabel.setWrap(true);
		avgPriceLabel.setColor(Color.GREEN);
		itemPanel.add(avgPriceLabel).colspan(2).left().growX();
		
		Table createTable = new Table(skin);
		createTable.defaults().padRight(5).padLeft(5);
		createTable.setBackground("fw_window-1-result-10p");
		detailPanel.add(createTable).left().pad(0).top().grow();
		createTable.add(new Label("Create", skin)).left().padRight(10);
		TextButton sellButton = new TextButton("Sell", skin, "regular");
		TextButton buyButton = new TextButton("Buy", skin, "regular");
		// The create form starts in sell mode with the Sell button highlighted yellow.
		buyMode = false;
		sellButton.setColor(new Color(Color.YELLOW));
		buyButton.setColor(new Color(Color.WHITE));
		// Mode switches recolor both buttons and recompute the create slider limit, which is
		// worked out differently for buy and sell.
		sellButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				sellButton.setColor(new Color(Color.YELLOW));
				buyButton.setColor(new Color(Color.WHITE));
				buyMode = false;
				updateSliderRanges();
			}
		});
		buyButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				buyButton.setColor(new Color(Color.YELLOW));
				sellButton.setColor(new Color(Color.WHITE));
				buyMode = true;
				updateSliderRanges();
			}
		});
		createTable.add(sellButton).height(buttonHeight).width(60).padRight(5);
		createTable.add(buyButton).height(buttonHeight).width(60).padRight(5);
		Label amountLabel = new Label("0", skin);
		// Range starts at 0 to 0 and is widened by updateSliderRanges once an item is selected.
		createAmountSlider = new Slider(0, 0, 1, false, skin);
		// Moving the slider stores the amount, then updatePriceLabels recomputes the total, the
		// slider limits and the price warning.
		createAmountSlider.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor ) {
				Slider slider =  (Slider) event.getTarget();
				createAmount = (int)slider.getValue();
				amountLabel.setText(TextFormat.formatGold(createAmount));
				updatePriceLabels();
			}
		});
		createTable.add(amountLabel).right().padRight(5).expandX();
		createTable.add(createAmountSlider).height(15).width(200).right().padRight(5);
		
		TextButton selectPriceButton = new TextButton("Select Price", skin);
		selectPriceButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Validators.INTEGERS restricts the dialog input to integers before finished()
				// parses it into createPrice.
				DimDialogs.showInputDialogTop(stage,
						"Select the unit price for this item.", null,
						Validators.INTEGERS, new InputDialogAdapter() {
							@Override
							public void finished(String input) {
								Timing.input.setActive(false);
								createPrice = Integer.valueOf(input);
								updatePriceLabels();
							}
						});
			}
		});
		createTable.add(selectPriceButton).center().height(40).width(130).padBottom(5);
		createTable.row();
		priceLabel = new Label("Price: ", skin);
		priceLabel.setColor(Color.GREEN);
		totalLabel = new Label("Total: ", skin);
		createTable.add(priceLabel).padRight(5).left().colspan(3);
		createTable.add(totalLabel).padRight(5).left().colspan(2);
		
		TextButton createOfferButton = new TextButton("Create Offer", skin);
		createOfferButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Checks run in the order price, amount, item; the first failure shows its message
				// and stops, and nothing is sent.
				if (createPrice <= 0)
				{
					ChestHelper.showMessage(ServerMessage.PLEASE_SELECT_PRICE.text, Palette.ERROR, 6);
					return;
				}
				if (createAmount <= 0)
				{
					ChestHelper.showMessage(ServerMessage.PLEASE_SELECT_AMOUNT.text, Palette.ERROR, 6);
					return;
				}
				if (selectedItem == null)
				{
					ChestHelper.showMessage(ServerMessage.PLEASE_SELECT_ITEM.text, Palette.ERROR, 6);
					return;
				}
				
				String title = "Create " + (buyMode ? "Buy" : "Sell") + " offer";
				// The dialog shows the tax from Game.calculateTax for the unit price and amount;
				// option 1 is Yes.
				DimDialogs.showConfirmDialog(stage, title,
					"Do you want to create an offer to " + (buyMode ? "Buy" : "Sell") +
					": \n " + createAmount + " " + selectedItem.displayName + " for " + TextFormat.formatGold(createPrice) + " each? " +
					"\nTax: " + TextFormat.formatGold(Game.calculateTax(createPrice, createAmount)),
					new String[]{"Yes", "No"}, new Integer[]{1, 0}, new ConfirmDialogListener() {
									@Override
									public void result(Object obj) {
										int option = (int) obj;
										if (option == 1)
										{
											try
											{
												// The request carries the mode, amount, unit price,
												// item id and the trader's npc id.
												CreateOfferRequest request = new CreateOfferRequest(
														buyMode, createAmount, createPrice,
														selectedItem.id, character.npc.id);
												AppContext.server.connection.send(request);
											}
											catch (Exception e)
											{
												AppContext.game.logError("Request failed", String.valueOf(e));
											}
											// createPrice goes back to 0 after a confirmed create,
											// whether or not the send threw (a failure is logged).
											// The next offer needs a new price.
											createPrice = 0;
										}
									}
								});
			}
		});
		createTable.add(createOfferButton).height(40).width(130).right().padBottom(5);
		createTable.row();
		
		warningLabel = new Label("", skin);
		warningLabel.setColor(Color.GREEN);
		warningLabel.setWrap(true);
		
		createTable.add().growY().row();
		createTable.add(warningLabel).growX().left().colspan(4);
		createTable.add(bankGoldLabel).right().colspan(2);
		// Sets the create slider range for the current state, 0 to 0 while no item is selected.
		updateSliderRanges();
		
		mainWindow.add(detailPanel).left().grow().padBottom(5).padLeft(5).padRight(5).colspan(2);
		
		mainWindow.row();
		// Fills the bank gold label, which is otherwise updated only from refresh().
		updateBankGold();
	}

	/**
	 * Empties both shared offer caches and asks ChestHelper for offers again; show() and the
	 * delayed request in refresh() both call it.
	 */
	private static void clearCaches()
	{
		ChestHelper.buyOffers().clear();
		ChestHelper.sellOffers().clear();
		
		ChestHelper.requestOffers();
	}
	
	/**
	 * Forwards the new size to any child window that exists.
	 */
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
		if (myOffersPanel != null)
			myOffersPanel.resize(width, height);
		if (historyPanel != null)
			historyPanel.resize(width, height);
	}
	
	/**
	 * Each slider keeps its value across the range change; libGDX clamps setValue into the range,
	 * so a value above the new maximum drops to it. For example, 50 with a new maximum of 30
	 * becomes 30.
	 */
	final void updateSliderRanges()
	{
		if (createAmountSlider != null)
		{
			float last = createAmountSlider.getValue();
			createAmountSlider.setRange(0, maxCreateAmount());
			createAmountSlider.setValue(last);
		}
		
		// sellAmountSlider buys from sell offers, so it uses the affordable limit; buyAmountSlider
		// sells into buy offers, so it uses the sellable limit.
		if (sellAmountSlider != null)
		{
			float last = sellAmountSlider.getValue();
			sellAmountSlider.setRange(0, maxAffordableOfferAmount());
			sellAmountSlider.setValue(last);
		}
		
		if (buyAmountSlider != null)
		{
			float last = buyAmountSlider.getValue();
			buyAmountSlider.setRange(0, maxSellableAmount());
			buyAmountSlider.setValue(last);
		}
	}
	
	/**
	 * Caps a purchase from the selected sell offer by the offer's quantity and by the whole units
	 * the bank gold can pay for. Example: gold 1,050 at unit price 100 gives floor(10.5) = 10, so
	 * an offer of 25 yields 10.
	 */
	private float maxAffordableOfferAmount()
	{
		if (selectedItem != null && selectedSellOffer != null)
		{
			return (float)Math.min(selectedSellOffer.quantity,
					Math.floor((float) gameState.bank.gold / (float)selectedSellOffer.unitPrice));
		}
		return 0;
	}
	
	/**
	 * Caps a sale into the selected buy offer by the offer's quantity and the units held: bank
	 * coins for COIN, otherwise the bank's count of the item at the trader's location. Example: an
	 * offer for 40 with 12 held gives 12.
	 */
	private float maxSellableAmount()
	{
		if (selectedItem != null && selectedBuyOffer != null)
		{
			if (selectedItem.equals(ItemType.COIN))
				return Math.min(selectedBuyOffer.quantity, gameState.bank.coins);
			else
				return Math.min(selectedBuyOffer.quantity,
						gameState.bank.countOf(selectedItem, character.npc.location));
		}
		return 0;
	}
	
	/**
	 * In buy mode the limit is gold divided by the price and floored, capped at 2000 for stackable
	 * items and 100 otherwise, and 0 until a price is chosen. In sell mode it is the units held,
	 * with the same caps. Example: buy mode, gold 10,500, price 100 gives floor(105), so 105 for a
	 * stackable item and 100 for a non-stackable one.
	 */
	private float maxCreateAmount()
	{
		if (selectedItem != null)
		{
			if (buyMode)
				if (createPrice > 0)
					if (selectedItem.stackable)
						return (int)Math.min(2000, Math.floor((float)gameState.bank.gold / (float)createPrice));
					else
						return (int)Math.min(100, Math.floor((float)gameState.bank.gold / (float)createPrice));
				else
					return 0;
			else
				if (selectedItem.equals(ItemType.COIN))
					return Math.min(2000, gameState.bank.coins);
				else
					if (selectedItem.stackable)
						return Math.min(2000, gameState.bank.countOf(
								selectedItem, character.npc.location));
					else
						return Math.min(100, gameState.bank.countOf(
								selectedItem, character.npc.location));
		}
		return 0;
	}
	
	/**
	 * The total is computed in long: for example 2000 units at 2,000,000 each is 4,000,000,000,
	 * above the int maximum. Both labels fall back to bare prefixes when the price or amount is 0.
	 * Sliders are clamped again afterwards, since a new price changes the buy-mode limit, and the
	 * warning is redone.
	 */
	final void updatePriceLabels()
	{
		if (createPrice != 0)
		{
			priceLabel.setText("Price: " + TextFormat.formatGold(createPrice));
			if (createAmount != 0)
			{
				long price = (long) createPrice * (long) createAmount;
				totalLabel.setText("Total: " + TextFormat.formatGold(price));
			}
			else
				totalLabel.setText("Total: ");
		}
		else
		{
			priceLabel.setText("Price: ");
			totalLabel.setText("Total: ");
		}
		updateSliderRanges();
		updatePriceWarning();
	}
	
	/**
	 * Categories offered in the category column, in display order; the filter hides those whose
	 * label lacks the filter text.
	 */
	private List<ItemCategory> categories = Arrays.asList(
		ItemCategory.BACKPACK,
		ItemCategory.NECKLACE,
		ItemCategory.HELMET,
		ItemCategory.ARMOR,
		ItemCategory.SHIELD,
		ItemCategory.LEGS,
		ItemCategory.BOOTS,
		ItemCategory.RING,
		ItemCategory.DISTANCE,
		ItemCategory.MELEE,
		ItemCategory.MAGIC,
		ItemCategory.AMMUNITION,
		ItemCategory.MANA,
		ItemCategory.HEALTH,
		ItemCategory.BLENDED,
		ItemCategory.RUNE,
		ItemCategory.REGULAR,
		ItemCategory.CREATURE_PRODUCT
	);

	/**
	 * A click highlights one label, returns the previous one to gray, clears the selected item and
	 * rebuilds the item list for the new category. The empty expanding row at the end takes up the
	 * leftover height below the labels.
	 */
	final void rebuildCategoryList()
	{
		categoryListTable.clearChildren();
		for (final ItemCategory category : categories)
		{
			if (nameFilter != null && !category.label.toLowerCase().contains(nameFilter))
				continue;

			final Label label = new Label(category.label, skin);
			label.setColor(new Color(defaultLabelColor));
			label.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if (selectedCategoryLabel != null)
						selectedCategoryLabel.setColor((new Color(defaultLabelColor)));
					label.setColor(new Color(Color.WHITE));
					selectedCategoryLabel = label;
					selectedCategory = category;
					selectedItem = null;
					rebuildItemList();
				}
			});

			categoryListTable.add(label).left().top().expandX().fillX().row();
		}
		categoryListTable.add().expandY().row();
	}

	/**
	 * Builds the left column and both offer panels: category list, item list, and for sell and for
	 * buy offers an amount slider, a label, a Confirm button and a scrolling table. It runs from
	 * show(); every table it creates is held in a field that the rebuild and populate methods fill
	 * later.
	 */
	private void rebuildCategories()
	{
		selectedCategory = null;

		if (categoryColumn == null)
			categoryColumn = new Table(skin);

		categoryColumn.clearChildren();
		categoryListTable = new VisTable();

		categoryListTable.clearChildren();

		ScrollPane categoryScroll = new ScrollPane(categoryListTable, skin, "list");
		categoryScroll.setFlickScroll(true);
		categoryScroll.setFadeScrollBars(false);
		categoryScroll.setScrollingDisabled(false, false);

		rebuildCategoryList();

		categoryColumn.add(categoryScroll).height(150).width(200).padBottom(10).row();
		
		itemListTable = new VisTable();
		itemListScroll = new ScrollPane(itemListTable, skin, "list");
		itemListScroll.setFlickScroll(true);
		itemListScroll.setFadeScrollBars(false);
		itemListScroll.setScrollingDisabled(false, false);
		categoryColumn.add(itemListScroll).height(150).width(200).padBottom(10).row();

		Table sellAmountsTable = new Table(skin);
		sellAmountsTable.add(new Label("Sell offers:" , skin)).left();
		final Label amountLabel = new Label("0", skin);
		sellAmountSlider = new Slider(0, 0, 1, false, skin);
		sellAmountSlider.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor )
			{
				Slider slider =  (Slider) event.getTarget();
				selectedAmount = (int)slider.getValue();
				amountLabel.setText(TextFormat.formatGold(selectedAmount));
			}
		});
		sellAmountsTable.add(amountLabel).right().padRight(10).expandX();
		sellAmountsTable.add(sellAmountSlider).height(15).width(300).right().padRight(10);
		
		TextButton confirmButton = new TextButton("Confirm", skin, "regular");
		confirmButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// buys from the selected sell offer
				if (sellAmountSlider.getValue() > 0 && selectedSellOffer != null)
				{
					// The item comes from the offer's id, and an unknown id ends the click without
					// a dialog.
					ItemType type = ItemType.fromId(selectedSellOffer.itemId);
					if (type == null)
						return;
					DimDialogs.showConfirmDialog(stage, "Buy " + type.displayName,
						"Do you want to buy " + TextFormat.formatGold((int)sellAmountSlider.getValue()) +
						" " + type.displayName + " for " + TextFormat.formatGold((int)sellAmountSlider.getValue() * selectedSellOffer.unitPrice) +
						" gold? ",
						new String[]{"Yes", "No"}, new Integer[]{1, 0}, new ConfirmDialogListener() {
										@Override
										public void result(Object obj) {
											int option = (int) obj;
											if (option == 1)
											{
												// true marks a purchase; amount and offer are read
												// again when Yes is chosen, so they reflect the
												// slider and selection at that moment.
												AppContext.server.trade(true,
														(int)sellAmountSlider.getValue(),
														character.npc, selectedSellOffer);
											}
										}
									});
				}
			}
		});
		sellAmountsTable.add(confirmButton).height(buttonHeight).width(120);
		
		sellPanel.add(sellAmountsTable).expandX().fill().padTop(10).row();
		sellOffersTable = new VisTable();
		sellOffersScroll = new ScrollPane(sellOffersTable, skin, "list");
		
		sellOffersScroll.setFlickScroll(true);
		sellOffersScroll.setFadeScrollBars(false);
		sellOffersScroll.setScrollingDisabled(false, false);
		sellPanel.add(sellOffersScroll).height(80).growX().padTop(10).row();
		// Lists the selected item's sell offers; with no item selected the table holds only the
		// spacer row.
		populateSellOffers();
		
		Table buyAmountsTable = new Table(skin);
		buyAmountsTable.add(new Label("Buy offers:" , skin)).left();
		final Label buyAmountLabel = new Label("0", skin);
		buyAmountSlider = new Slider(0, 0, 1, false, skin);
		buyAmountSlider.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor )
			{
				Slider slider =  (Slider) event.getTarget();
				selectedAmount = (int)slider.getValue();
				buyAmountLabel.setText(TextFormat.formatGold(selectedAmount));
			}
		});
		buyAmountsTable.add(buyAmountLabel).right().padRight(10).expandX();
		buyAmountsTable.add(buyAmountSlider).height(15).width(300).right().padRight(10);
		
		TextButton buyConfirmButton = new TextButton("Confirm", skin, "regular");
		buyConfirmButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// sells to the selected buy offer
				if (buyAmountSlider.getValue() > 0 && selectedBuyOffer != null)
				{
					ItemType type = ItemType.fromId(selectedBuyOffer.itemId);
					if (type == null)
						return;
					DimDialogs.showConfirmDialog(stage, "Sell " + type.displayName,
						"Do you want to sell " + TextFormat.formatGold((int)buyAmountSlider.getValue()) +
						" " + type.displayName + " for " + TextFormat.formatGold((int)buyAmountSlider.getValue() * selectedBuyOffer.unitPrice) +
						" gold? ",
										new String[]{"Yes", "No"}, new Integer[]{1, 0}, new ConfirmDialogListener() {
										@Override
										public void result(Object obj) {
											int option = (int) obj;
											if (option == 1)
											{
												// false marks a sale into the selected buy offer.
												AppContext.server.trade(false, (int)buyAmountSlider.getValue(),
														character.npc, selectedBuyOffer);
											}
										}
									});
				}
			}
		});
		buyAmountsTable.add(buyConfirmButton).height(buttonHeight).width(120);
		buyPanel.add(buyAmountsTable).expandX().fill().padTop(10).row();
		
		buyOffersTable = new VisTable();
		buyOffersScroll = new ScrollPane(buyOffersTable, skin, "list");
		buyOffersScroll.setFlickScroll(true);
		buyOffersScroll.setFadeScrollBars(false);
		buyOffersScroll.setScrollingDisabled(false, false);
		buyPanel.add(buyOffersScroll).height(80).growX().padTop(10).row();
		populateBuyOffers();

		rebuildItemList();
	}

	/**
	 * Builds the list from the filter and the selected category, with name matches first and the
	 * category's marketable items after them, so an item can appear twice. It also empties both
	 * offer tables, which refresh() or the Loading rows refill.
	 */
	final void rebuildItemList()
	{
		clearLists();
		itemListTable.clearChildren();
		List<ItemType> types = new ArrayList<>();
		boolean hasFilter = false;
		// filterIndex marks where the category items start. Example: 3 name matches and a category
		// with 5 items give filterIndex 3, so the separator goes before the fourth entry; with no
		// category the index is never reached and no separator shows.
		int filterIndex = -1;
		if (nameFilter != null)
		{
			for (ItemType type : ItemType.values())
			{
				if (type.marketable && type.displayName.toLowerCase().contains(nameFilter))
				{
					types.add(type);
					hasFilter = true;
				}
			}
		}
		// name matches come first, the category's items follow after a separator
		if (hasFilter)
			filterIndex = types.size();

		if (selectedCategory != null)
		{
			for (int i = 0; i < ItemType.values().length; i++)
			{
				ItemType type = ItemType.values()[i];
				if (type.category.equals(selectedCategory) && type.marketable)
				{
					types.add(type);
				}
			}
		}

		// idx counts every entry, including variants skipped below, so the separator still lands
		// at the first category item.
		int idx = 0;
		for (final ItemType item : types)
		{
			
			if (hasFilter && filterIndex != -1 && filterIndex == idx)
				itemListTable.add(new Label("----", skin)).left().top().expandX().fillX().row();
			idx++;

			// Held count at the trader's location, or bank coins for COIN; a count of 0 leaves the
			// suffix off, while 12 held gives the name followed by (12).
			long count = gameState.bank.countOf(item, character.npc.location);
			if (item.equals(ItemType.COIN))
				count = gameState.bank.coins;

			String label = item.displayName + (count > 0 ? " (" + count + ")" : "");
			// Expandable items show " - " while they or one of their variants is selected and " +
			// " otherwise; variants are indented by four spaces.
			if (ItemType.isExpandable(item))
			{
				if (item.equals(selectedItem) ||
						(selectedItem != null && selectedItem.parent != null
						&& item.equals(selectedItem.parent)))
					label = " - " + label;
				else
					label = " + " + label;
			}
			if (item.parent != null)
				label = "    " + label;

			final Label itemLabel = new Label(label, skin);
			itemLabel.setColor(new Color(defaultLabelColor));

			if (item.equals(selectedItem))
			{
				itemLabel.setColor(new Color(Color.WHITE));
				selectedItemLabel = itemLabel;
			}

			// variants are only listed while their parent or a sibling is selected
			if (item.parent != null
					&& !item.parent.equals(selectedItem)
					&& !(selectedItem != null
						&& selectedItem.parent != null
						&& item.parent.equals(selectedItem.parent)))
			{
				continue;
			}
			else if (item.parent != null)
			{
				itemLabel.setVisible(true);
			}

			itemLabel.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					// Clicking the item that is already selected does nothing.
					if (item.equals(selectedItem)) return;

					// Picking COIN shows the sellable gems warning while the setting is on;
					// choosing the first button turns the setting off.
					if (item.equals(ItemType.COIN))
					{
						if (ChestHelper.settings().showSellableGemWarning.get())
						{
							DimDialogs.showConfirmDialog(stage, "Sellable Gems",
									"Warning: " + ServerMessage.SELLABLE_GEMS_WARNING.text,
									new String[] {"Ok and don't show again", "Ok"},
									new Integer[] {1, 0}, new ConfirmDialogListener() {
										@Override
										public void result(Object obj) {
											if (((int) obj) == 1)
											{
												ChestHelper
														.settings()
														.showSellableGemWarning
														.set(false);
											}
										}
									});
						}
					}
					if (selectedItemLabel != null)
						selectedItemLabel.setColor(new Color(defaultLabelColor));
					itemLabel.setColor(new Color(Color.WHITE));
					
					selectedItemLabel = itemLabel;
					selectedItem = item;
					// Fills the detail panel: name, level only when above 0, description and a
					// preview image scaled down by 1.2.
					nameLabel.setText(item.displayName);
					levelLabel.setText(item.level > 0 ? "Level " + item.level : "");
					descriptionLabel.setText(ChestHelper.describeItem(item));
					itemImageButton.getStyle().imageUp = new ItemPreview(1, selectedItem).render();
					itemImageButton.getStyle().imageUp.setMinWidth(UiFactory.imageSize / 1.2f);
					itemImageButton.getStyle().imageUp.setMinHeight(UiFactory.imageSize / 1.2f);
					// Starts the delayed offer request in refresh() and shows "Loading..." until it
					// comes back.
					refreshTimer = 0;
					refreshPending = true;
					// The list is rebuilt to move the highlight and expand or collapse variants;
					// this empties the offer tables, which the Loading rows then fill.
					rebuildItemList();
					updatePriceWarning();
					if (sellOffersTable != null)
					{
						sellOffersTable.clearChildren();
						sellOffersTable.add(new Label("Loading...", skin)).left().top().expandX().row();
						sellOffersTable.add().expandY().row();
					}

					if (buyOffersTable != null)
					{
						buyOffersTable.clearChildren();
						buyOffersTable.add(new Label("Loading...", skin)).left().top().expandX().row();
						buyOffersTable.add().expandY().row();
					}
					updateSliderRanges();
				}
			});

			itemListTable.add(itemLabel).left().top().expandX().fillX().row();
		}

		itemListTable.add().expandY().row();
	}
	
	private Label warningLabel;
	
	/**
	 * Shows the average price and grades createPrice against it, checking the widest band first so
	 * the stronger warning wins. Example with average 1000: 1600 is above 1500 (too high), 1300
	 * above 1200 (high), 400 below 500 (too low), 700 below 800 (low), and 900 gives no warning. A
	 * price of 0 gives no warning, and with no item selected nothing changes.
	 */
	final void updatePriceWarning()
	{
		if (selectedItem != null)
		{
			avgPrice = 0;
			if (PriceHistory.hasHistory(selectedItem))
			{
				avgPrice = PriceHistory.average(selectedItem, 1, false);
				avgPriceLabel.setText("Avg price: " + TextFormat.formatGold(avgPrice));
				if (createPrice != 0 && createPrice > avgPrice * 1.5f)
				{
					warningLabel.setText("WARNING: Price too high!");
					return;
				}
				if (createPrice != 0 && createPrice > avgPrice * 1.2f)
				{
					warningLabel.setText("High Price!");
					return;
				}
				if (createPrice != 0 && createPrice < avgPrice * 0.5f)
				{
					warningLabel.setText("WARNING: Price too low!");
					return;
				}
				if (createPrice != 0 && createPrice < avgPrice * 0.8f)
				{
					warningLabel.setText("Low price!");
					return;
				}
				warningLabel.setText("");
			}
			else
			{
				avgPriceLabel.setText("Avg price:" );
				warningLabel.setText("");
			}
		}
	}

	private Label priceLabel, totalLabel, avgPriceLabel;

	/**
	 * Empties both offer tables; the null checks cover calls made before rebuildCategories has
	 * created them.
	 */
	private void clearLists()
	{
		if (sellOffersTable != null)
			sellOffersTable.clearChildren();
		if (buyOffersTable != null)
			buyOffersTable.clearChildren();
	}

	/**
	 * Lists the cached sell offers for the selected item only, and clears the selected offer, so a
	 * selection does not survive a repopulation. Each row shows quantity, unit price and the total
	 * as a long product (5 at 200 gives 1000). Clicking a row highlights it and clamps the sliders
	 * again.
	 */
	private void populateSellOffers()
	{
		selectedSellOffer = null;
		sellOffersTable.clearChildren();
		Iterator iterator = ChestHelper.sellOffers().iterator();
		while (iterator.hasNext())
		{
			final MarketOffer offer = (MarketOffer) iterator.next();
			if (selectedItem == null || offer.itemId != selectedItem.id)
			{
				continue;
			}
			
			long quantity = offer.quantity;
			long unitPrice = offer.unitPrice;
			String label = quantity + " for " + TextFormat.formatGold(unitPrice) +" gold.";
			label += " (Total: " + TextFormat.formatGold((quantity * unitPrice)) + " gold)";

			final Label offerLabel = new Label(label, skin);
			offerLabel.setColor(new Color(defaultLabelColor));

			offerLabel.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if (selectedSellOfferLabel != null)
						selectedSellOfferLabel.setColor(new Color(defaultLabelColor));
					selectedSellOfferLabel = offerLabel;
					offerLabel.setColor(new Color(Color.WHITE));
					selectedSellOffer = offer;
					updateSliderRanges();
				}
			});
			sellOffersTable.add(offerLabel).left().top().expandX().row();
		}
		sellOffersTable.add().expandY().row();
	}

	/**
	 * Same as populateSellOffers, but for the buy-offer cache and selectedBuyOffer.
	 */
	private void populateBuyOffers()
	{
		selectedBuyOffer = null;
		buyOffersTable.clearChildren();
		Iterator iterator = ChestHelper.buyOffers().iterator();
		while (iterator.hasNext())
		{
			final MarketOffer offer = (MarketOffer) iterator.next();
			if (selectedItem == null || offer.itemId != selectedItem.id)
				continue;

			long quantity = offer.quantity;
			long unitPrice = offer.unitPrice;
			String label = quantity + " for " + TextFormat.formatGold(unitPrice) + " gold.";
			label += " (Total: " + TextFormat.formatGold((quantity * unitPrice)) + " gold)";

			final Label offerLabel = new Label(label, skin);
			offerLabel.setColor(new Color(defaultLabelColor));

			offerLabel.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					if (selectedBuyOfferLabel != null)
						selectedBuyOfferLabel.setColor(new Color(defaultLabelColor));
					selectedBuyOfferLabel = offerLabel;
					offerLabel.setColor(new Color(Color.WHITE));
					selectedBuyOffer = offer;
					updateSliderRanges();
				}
			});
			buyOffersTable.add(offerLabel).left().top().expandX().row();
		}
		buyOffersTable.add().expandY().row();
	}

	/**
	 * Runs every frame. show() returns at once while the window is open. The window is hidden
	 * when there is no character, when the player is on another floor, or when the player is more
	 * than 9 units from the trader.
	 */
	@Override
	public void refresh()
	{
		// While the window is open show() returns at once; on the frame it opens it builds the UI.
		show();
		if (character != null)
		{
			// the market closes once the player is on another floor or too far from the trader
			boolean tooFar;
			// Distance is compared only on the same floor; a different floor counts as too far.
			if (Game.getPlayer().getFloor() == character.getFloor())
				tooFar = Game.distance(Game.getPlayer(), character) > 9f;
			else
				tooFar = true;

			if (!tooFar)
			{
				// While marketReady is set, each frame rebuilds the item list and both offer lists
				// from the caches; otherwise bankReady alone updates the gold label and slider
				// limits.
				if (gameState.marketReady)
				{
					rebuildItemList();
					updateBankGold();		
					populateSellOffers();
					populateBuyOffers();
					updateSliderRanges();
					updatePriceWarning();
				}
				else if (gameState.bankReady)
				{
					updateBankGold();
					updateSliderRanges();
				}

				// The timer grows on every frame in range, and only the pending flag decides
				// whether it triggers. At 60 frames per second, 1.5 seconds is about 90 frames
				// after the click.
				refreshTimer += Gdx.graphics.getDeltaTime();
				if (refreshPending)
				{
					// asks for the selected item's offers shortly after the selection changed
					if (refreshTimer > 1.5f)
					{
						refreshPending = false;
						// Clears both caches and calls requestOffers, then asks for the selected
						// item's offers at this trader; a failed send is logged and not retried.
						clearCaches();
						if (selectedItem != null)
						{
							try
							{
								if (character != null && character.npc != null)
								{
									OfferListRequest request = new OfferListRequest();
									request.itemId = selectedItem.id;
									request.npcId = character.npc.id;
									AppContext.server.connection.send(request);
								}
							}
							catch (Exception e)
							{
								AppContext.game.logError("Request failed", String.valueOf(e));
							}
						}
					}
				}
				// Child windows are refreshed only while the market stays in range; otherwise the
				// code falls through to hide().
				super.refresh();
				if (myOffersPanel != null)
					myOffersPanel.refresh();
				if (historyPanel != null)
					historyPanel.refresh();
				return;
			}
		}
		hide();
	}

	private void updateBankGold()
	{
		// Bank gold formatted with TextFormat.formatGold; called from show() and from refresh()
		// when market or bank data is ready.
		bankGoldLabel.setText("Bank Gold: " + TextFormat.formatGold(gameState.bank.gold));
	}
	
	/**
	 * Does nothing unless the window is open. Clears the player's market character, which refresh()
	 * relies on. The back references in the child windows are cleared before they are hidden,
	 * and then the fields are set to null.
	 */
	@Override
	public void hide()
	{
		if (!shown) return;
		createPrice = 0;
		// With the character cleared, the next show() hides again unless a new character is set on
		// the player.
		gameState.character = null;
		AudioManager.reset();
		super.hide();

		if (myOffersPanel != null)
		{
			if (myOffersPanel.market != null)
				myOffersPanel.market = null;
			myOffersPanel.hide();
		}
		clearMyOffersPanel();
		
		if (historyPanel != null)
		{
			if (historyPanel.selectedOffer != null)
				historyPanel.selectedOffer = null;
			historyPanel.hide();
		}
		clearHistoryPanel();
	}

	/**
	 * Sets the field to null so the next My Offers click creates a new window.
	 */
	public final void clearMyOffersPanel()
	{
		if (myOffersPanel != null)
			myOffersPanel = null;
	}

	/**
	 * Sets the field to null so the next History click creates a new window.
	 */
	public final void clearHistoryPanel()
	{
		if (historyPanel != null)
			historyPanel = null;
	}
}
