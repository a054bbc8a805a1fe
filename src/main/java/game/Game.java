/*
 * Starts the client and drives every frame. create() loads the UI skin and registries, places the
 * player and three npcs, connects to the server, and builds the panels, the menu windows, the
 * store and sign-in before it wires up input. Each render() advances movement and draws a
 * checkered world under a camera that follows the player. It then refreshes the visible panels,
 * draws the main stage and every attached panel layer, and clears the player's change flags.
 * attach and detach give each panel its own stage layer and rebuild the input chain each time. The
 * player is static and reached through getPlayer.
 */
package game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.kotcrab.vis.ui.VisUI;
import com.kotcrab.vis.ui.widget.VisWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The running client: the world with the player and the npcs, the menu bar, and the panels. Each
 * npc panel opens on a stage layer of its own.
 */
public class Game extends ApplicationAdapter implements PanelParent {
    /**
     * Map size in tiles. A tile is 32 pixels, as the /32 and <<5 conversions below show, so the
     * map is 768 by 640 pixels.
     */
    static final int MAP_WIDTH = 24, MAP_HEIGHT = 20;

    /**
     * Static and shared through getPlayer(); it is null until create() runs.
     */
    private static PlayerData player;
    private String userId;
    private String idToken;

    /**
     * Package-private, so a batch set before create() is kept rather than replaced. The main stage
     * and every panel layer draw with this one batch.
     */
    Batch batch;
    GameStage stage;
    /**
     * Insertion order matters: layers are drawn in this order after the main stage, so a
     * later-attached panel appears on top, and input walks them in reverse.
     */
    private final Map<BasePanel, GameStage> layers = new LinkedHashMap<>();
    private final InputMultiplexer input = new InputMultiplexer();
    /**
     * World camera, separate from the stages' screen viewports; resize sets it to one world unit
     * per pixel and drawWorld recentres it on the player.
     */
    private final OrthographicCamera camera = new OrthographicCamera();
    final List<NpcCharacter> npcs = new ArrayList<>();

    TaskScreen taskScreen;
    OfflineTrainingScreen trainingScreen;
    MarketWindow market;
    QuestMenu questMenu;
    CharacterPanel characterPanel;
    GoogleSignIn signIn;
    TestPaymentService payments;
    VisWindow questWindow, characterWindow, storeWindow;
    private Table questContent, characterContent, storeContent;

    public static PlayerData getPlayer() {
        return player;
    }

    @Override
    public void create() {
        // Set first so that code reached from the constructors below, such as LoginPrompt through
        // AppContext.game, can find the game.
        AppContext.game = this;
        VisUI.load();
        // Adds the game's styles to the VisUI skin, which exists only after VisUI.load(); the
        // "regular" button style used below is looked up here.
        VisUI.getSkin().load(Gdx.files.classpath("skin/game.json"));
        MonsterRegistry.registerMonsters();
        MissionSetup.setUpMissions();
        if (batch == null) batch = new SpriteBatch();
        stage = new GameStage(new ScreenViewport(), batch);

        player = new PlayerData();
        // 12 << 5 = 384 and 8 << 5 = 256, the pixel corner of tile (12, 8).
        player.setPosition(12 << 5, 8 << 5);
        player.mount.bodyAnimation = UiFactory.defaultAnimation();
        for (Npc npc : new Npc[]{Npc.BRUCE, Npc.TRAINER, Npc.TRADER}) {
            NpcCharacter npcCharacter = new NpcCharacter(npc);
            npcCharacter.npcInfo.appearance.animation = UiFactory.defaultAnimation();
            npcs.add(npcCharacter);
        }

        AppContext.server = new ServerConnection();
        AppContext.server.connect();

        taskScreen = new TaskScreen(this);
        trainingScreen = new OfflineTrainingScreen(this);
        market = new MarketWindow(this);
        questMenu = new QuestMenu(stage);
        characterPanel = new CharacterPanel(stage);
        questContent = new Table();
        characterContent = new Table();
        questWindow = menuWindow("Quests", questContent);
        characterWindow = menuWindow("Character", characterContent);
        storeContent = new Table();
        storeWindow = menuWindow("Store", storeContent);
        // Assigned before install because StoreObserver.handleInstall reads payments and
        // storeContent, both of which must already exist.
        payments = new TestPaymentService();
        payments.install(new StoreObserver(), new PurchaseManagerConfig(), true);
        StoreButtons storeButtons = new StoreButtons();
        // colspan(4) lets each button span the four cells of a product row: name, description,
        // price and Buy.
        storeContent.add(storeButtons.createBrazilButton(VisUI.getSkin())).colspan(4).left().pad(8).row();
        storeContent.add(storeButtons.createOtherCountriesButton(VisUI.getSkin())).colspan(4).left().pad(8).row();
        signIn = new GoogleSignIn();
        signIn.onInit();

        Table bar = new Table(VisUI.getSkin());
        bar.setFillParent(true);
        bar.top().left();
        bar.add(menuButton("Character", characterWindow)).size(120, 34).pad(4);
        bar.add(menuButton("Quests", questWindow)).size(120, 34).pad(4);
        bar.add(menuButton("Store", storeWindow)).size(120, 34).pad(4);
        // Sign-in and sign-out go through backgroundButton, so they run on their own threads.
        bar.add(backgroundButton("Sign in", signIn::signIn)).size(120, 34).pad(4);
        bar.add(backgroundButton("Sign out", signIn::signOut)).size(120, 34).pad(4);
        stage.addActor(bar);

        // The chain is built before it becomes the input processor.
        updateInput();
        Gdx.input.setInputProcessor(input);
    }

    /**
     * The content table is kept apart from the window so menuButton can rebuild it before each
     * opening; the window is 980 by 560 and centred when added.
     */
    private VisWindow menuWindow(String title, Table content) {
        VisWindow window = new VisWindow(title);
        window.add(content).grow();
        window.addCloseButton();
        window.closeOnEscape();
        window.setSize(980, 560);
        window.setCenterOnAdd(true);
        return window;
    }

    private TextButton menuButton(final String text, final VisWindow window) {
        TextButton button = new TextButton(text, VisUI.getSkin(), "regular");
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Quest and character content are rebuilt on each opening; the store window is
                // shown as it stands. addActor on a window already on the stage moves it to the
                // top.
                if (window == questWindow) questMenu.build(questContent);
                else if (window == characterWindow) characterPanel.populate(characterContent);
                stage.addActor(window);
                window.centerWindow();
            }
        });
        return button;
    }

    /**
     * A menu-bar button whose work waits on something outside the game, so it runs off the render thread.
     */
    private TextButton backgroundButton(final String text, final Runnable work) {
        TextButton button = new TextButton(text, VisUI.getSkin(), "regular");
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The thread is named after the button text. As a daemon it does not keep the JVM
                // alive. Each click starts a new thread, so quick repeated clicks can run the work
                // concurrently.
                Thread thread = new Thread(work, text);
                thread.setDaemon(true);
                thread.start();
            }
        });
        return button;
    }

    /**
     * Once the payment service is installed, the store window shows its product with a Buy button.
     */
    private class StoreObserver implements PurchaseObserver {
        @Override
        public void handleInstall() {
            // Adds one four-cell row for the "coins_500" product: its localised name, description
            // and price, plus a Buy button that starts the purchase.
            Information product = payments.getInformation("coins_500");
            TextButton buy = new TextButton("Buy", VisUI.getSkin(), "regular");
            buy.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    payments.purchase("coins_500");
                }
            });
            storeContent.add(new Label(product.getLocalName(), VisUI.getSkin())).left().pad(8);
            storeContent.add(new Label(product.getLocalDescription(), VisUI.getSkin())).left().pad(8);
            storeContent.add(new Label(product.getLocalPricing(), VisUI.getSkin())).pad(8);
            storeContent.add(buy).size(100, 34).pad(8).row();
        }

        @Override
        public void handleInstallError(Throwable e) {
            // Install and purchase errors are only logged; the other callbacks do nothing.
            logError("Store", e.toString());
        }

        @Override
        public void handleRestore(Transaction[] transactions) {
        }

        @Override
        public void handleRestoreError(Throwable e) {
        }

        @Override
        public void handlePurchase(Transaction transaction) {
        }

        @Override
        public void handlePurchaseError(Throwable e) {
            logError("Store", e.toString());
        }

        @Override
        public void handlePurchaseCanceled() {
        }
    }

    /**
     * Order: panel layers from newest to oldest, then the main stage, then a fallback that turns a
     * touch into a tile click. For example, attaching A then B gives B, A, stage, fallback. The
     * fallback returns true, so it consumes every touch that nothing above it handled.
     */
    private void updateInput() {
        input.clear();
        List<GameStage> stages = new ArrayList<>(layers.values());
        for (int i = stages.size() - 1; i >= 0; i--) input.addProcessor(stages.get(i));
        input.addProcessor(stage);
        input.addProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                Vector3 world = camera.unproject(new Vector3(screenX, screenY, 0));
                // Math.floor keeps negative world coordinates on negative tiles (x = -5 gives tile
                // -1, not 0); walkTo later clamps them onto the map.
                clickTile((int) Math.floor(world.x / 32), (int) Math.floor(world.y / 32));
                return true;
            }
        });
    }

    /**
     * A click on an npc opens its panel; a click on the ground walks the player there.
     */
    void clickTile(int tileX, int tileY) {
        for (NpcCharacter npcCharacter : npcs) {
            // An npc's tile is its pixel position cast to int and shifted right by 5, i.e. divided
            // by 32: x = 400 gives tile 12. The first npc on the tile wins, and nothing walks.
            if ((int) npcCharacter.getX() >> 5 == tileX && (int) npcCharacter.getY() >> 5 == tileY) {
                openNpc(npcCharacter);
                return;
            }
        }
        walkTo(tileX, tileY);
    }

    void openNpc(NpcCharacter npcCharacter) {
        // All three npc screens are hidden first, so at most one is open. An npc that is neither
        // trainer nor trader and has no tasks just closes them.
        taskScreen.hide();
        trainingScreen.hide();
        market.hide();
        // Recorded on the player before any screen is shown.
        player.character = npcCharacter;
        if (npcCharacter.npc == Npc.TRAINER) trainingScreen.show();
        else if (npcCharacter.npc == Npc.TRADER) {
            // A new market each time, so no choice of the last visit is left over.
            market = new MarketWindow(this);
            market.show();
        }
        else if (npcCharacter.npc.tasks != null) taskScreen.show();
    }

    /**
     * Gives the player a path of tiles to the target, diagonal steps first.
     */
    void walkTo(int tileX, int tileY) {
        // Clamps the target onto the map: tile 30 becomes 23 and -1 becomes 0.
        tileX = Math.max(0, Math.min(MAP_WIDTH - 1, tileX));
        tileY = Math.max(0, Math.min(MAP_HEIGHT - 1, tileY));
        // Locks player.path while it is rebuilt, so code that synchronizes on the same list never
        // sees it half-built.
        synchronized (player.path) {
            player.path.clear();
            // The start tile comes from rounding pixels / 32, unlike clickTile's truncation: x =
            // 400 gives 12.5, which rounds to 13.
            int x = Math.round(player.getX() / 32), y = Math.round(player.getY() / 32);
            // Each step moves one tile toward the target on both axes, so the path is diagonal
            // until one axis lines up and straight after that. From (2,2) to (5,3) it is (3,3),
            // (4,3), (5,3). If the player is already on the target, the path stays empty.
            while (x != tileX || y != tileY) {
                x += Integer.signum(tileX - x);
                y += Integer.signum(tileY - y);
                player.path.add(new PathNode(x, y, 0.3));
            }
            // The path is fully built before the step timer resets and onPathChanged is called.
            player.setStepTime(0);
            player.onPathChanged();
        }
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(0.05f, 0.05f, 0.08f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Movement is advanced before drawing, so this frame draws the new positions.
        MovementHandler.advanceMovement(player, delta);
        for (NpcCharacter npcCharacter : npcs) MovementHandler.advanceMovement(npcCharacter, delta);
        drawWorld();

        if (taskScreen.isShown()) taskScreen.refresh();
        if (trainingScreen.isShown()) trainingScreen.refresh();
        if (market.isShown()) market.refresh();
        // A window with a stage is open; refreshing only open windows skips work for closed ones.
        if (characterWindow.getStage() != null) characterPanel.refresh();
        if (questWindow.getStage() != null) refreshQuests();

        stage.act(delta);
        stage.draw();
        // Layers are drawn in insertion order over the main stage. The loop runs over a copy, so
        // changing layers while drawing cannot break the iteration.
        for (GameStage layer : new ArrayList<>(layers.values())) layer.draw();

        // Cleared last, after every refresh above has read them, so a flag raised before this
        // frame's refreshes is acted on once.
        player.tasksChanged = player.needsRefresh = player.marketReady = player.bankReady = player.chargingChanged = false;
    }

    /**
     * Only the active tab is updated; the chest view is rebuilt only on frames where
     * player.needsRefresh is set.
     */
    private void refreshQuests() {
        if ("Tasks".equals(QuestMenu.activeTab)) questMenu.updateTasks();
        if ("Missions".equals(QuestMenu.activeTab)) questMenu.updateMissions();
        if ("Chests".equals(QuestMenu.activeTab) && player.needsRefresh) questMenu.showChests(questMenu.contentTable);
    }

    private void drawWorld() {
        camera.position.set(player.getX() + 16, player.getY() + 24, 0);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // One blank frame, tinted per tile, draws the whole ground; the red channel alternates
        // 0.16 and 0.19 by (x + y) parity to give a checkerboard.
        TextureRegion blank = UiFactory.defaultAnimation().frames[0];
        for (int x = 0; x < MAP_WIDTH; x++)
            for (int y = 0; y < MAP_HEIGHT; y++) {
                batch.setColor((x + y) % 2 == 0 ? 0.16f : 0.19f, 0.3f, 0.16f, 1);
                batch.draw(blank, x * 32, y * 32, 32, 32);
            }
        // The tint is reset so characters are drawn in their own colours.
        batch.setColor(Color.WHITE);
        // The player is added last, so it is updated and drawn over the npcs.
        List<Character> characters = new ArrayList<>(npcs);
        characters.add(player);
        for (Character c : characters) {
            CombatUtils.updateEntity(c);
            CombatUtils.updateCharacter(c, batch);
        }
        // Names are drawn in a second pass so that no sprite covers them; a null name is skipped.
        for (Character c : characters) {
            String name = c instanceof NpcCharacter ? ((NpcCharacter) c).getName() : player.getName();
            if (name != null) getFont().draw(batch, name, c.getX() - 8, c.getY() + c.getHeight() + 30);
        }
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Width and height are in pixels, giving one world unit per screen pixel.
        camera.setToOrtho(false, width, height);
        stage.getViewport().update(width, height, true);
        for (BasePanel panel : new ArrayList<>(layers.keySet())) panel.resize(width, height);
    }

    @Override
    public void dispose() {
        AppContext.server.disconnect();
        // The loop runs over a copy because detach removes each panel from layers and disposes its
        // stage.
        for (BasePanel panel : new ArrayList<>(layers.keySet())) detach(panel);
        stage.dispose();
        VisUI.dispose();
    }

    /**
     * Calling attach again for the same panel returns its existing layer. A new layer's viewport
     * is sized to the current window, because resize() only reaches layers that already exist;
     * updateInput then puts the new layer first for input.
     */
    @Override
    public GameStage attach(BasePanel panel) {
        GameStage layer = layers.get(panel);
        if (layer == null) {
            layer = new GameStage(new ScreenViewport(), batch);
            layer.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
            layers.put(panel, layer);
            updateInput();
        }
        return layer;
    }

    @Override
    public void detach(BasePanel panel) {
        // Detaching a panel that has no layer does nothing.
        GameStage layer = layers.remove(panel);
        if (layer != null) {
            layer.dispose();
            updateInput();
        }
    }

    public GameStage getStage() {
        return stage;
    }

    public BitmapFont getFont() {
        return VisUI.getSkin().getFont("default-font");
    }

    public void logError(String title, String message) {
        if (Gdx.app != null) Gdx.app.error(title, message);
        else System.err.println(title + ": " + message);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * The market's tax on an offer: 1% of its total, at least 1 gold.
     */
    public static long calculateTax(int price, int amount) {
        // The multiplication is done in long so large offers cannot overflow int, and integer
        // division truncates. Price 150 for 3 gives 450 / 100 = 4; price 10 for 5 gives 0, which
        // is raised to 1.
        return Math.max(1, (long) price * amount / 100);
    }

    /**
     * Distance between two characters, in tiles.
     */
    public static float distance(Character a, Character b) {
        // Pixel distance divided by 32: offsets of 96 and 128 give 160 pixels, which is 5 tiles.
        return (float) Math.hypot(a.getX() - b.getX(), a.getY() - b.getY()) / 32f;
    }
}
