/*
 * Starts the real Game under the headless backend against a test game server and gives tests ways
 * to act on it. Construction installs proxy GL and batch objects, unloads VisUI, points the client
 * at the server through system properties, then blocks until the player, its name and its charging
 * types have arrived. The game runs on its own thread, so call, run and waitFor post work there
 * and wait for the result; the static helpers that find, click and look up actors are used inside
 * those calls.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.kotcrab.vis.ui.VisUI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test harness: the real Game under libGDX's headless backend, connected to a stand-in game server
 * on a free port of this machine. Headless has no GL, so GL and the batch are proxies that answer
 * defaults.
 */
final class Headless {
    final StandInGameServer server;
    final Game game;
    private final HeadlessApplication app;

    private Headless(StandInGameServer server) throws Exception {
        this.server = server;
        // Installed before the Game is built, so any GL use from startup on reaches the proxy.
        Gdx.gl = Gdx.gl20 = proxy(GL20.class);
        // VisUI may still be loaded from an earlier start in the same JVM; it is disposed so the
        // game starts with VisUI unloaded.
        if (VisUI.isLoaded()) VisUI.dispose();
        // These properties aim the client at the port the server actually took.
        System.setProperty("server.host", "localhost");
        System.setProperty("server.port", String.valueOf(server.getPort()));
        game = new Game();
        game.batch = proxy(Batch.class);
        app = new HeadlessApplication(game, new HeadlessApplicationConfiguration());
        // Blocks the test thread until the player with a name and at least one charging type has
        // arrived from the server, 10 seconds at most.
        waitFor(() -> Game.getPlayer() != null && Game.getPlayer().name != null && Game.getPlayer().charging.types.size() > 0);
    }

    /**
     * Starts the stand-in server, lets the test change its world, then starts the game.
     */
    static Headless start(java.util.function.Consumer<StandInGameServer> seed) throws Exception {
        StandInGameServer server = new StandInGameServer(0);
        // seed runs before the server starts, so its world changes are in place when the client
        // connects.
        seed.accept(server);
        return new Headless(server.start());
    }

    static Headless start() throws Exception {
        return start(s -> { });
    }

    void stop() throws Exception {
        // app.exit ends the game loop; polling VisUI for up to 5 seconds lets disposal finish
        // before the server is stopped.
        app.exit();
        long end = System.currentTimeMillis() + 5000;
        while (VisUI.isLoaded() && System.currentTimeMillis() < end) Thread.sleep(10);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type) {
        // Each method returns false, zero, a new white Color or an identity Matrix4 according to
        // its return type, and null for anything else, so void calls do nothing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            Class<?> t = method.getReturnType();
            if (t == boolean.class) return false;
            if (t == int.class) return 0;
            if (t == float.class) return 0f;
            if (t == long.class) return 0L;
            if (t == Color.class) return new Color(Color.WHITE);
            if (t == Matrix4.class) return new Matrix4();
            return null;
        });
    }

    /**
     * Runs the code on the game's thread and returns its result.
     */
    <T> T call(Callable<T> code) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // Anything the code throws goes into the future, so get rethrows it to the test wrapped in
        // an ExecutionException.
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(code.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        // Waits at most 10 seconds, then throws a TimeoutException.
        return result.get(10, TimeUnit.SECONDS);
    }

    void run(Runnable code) throws Exception {
        call(() -> {
            code.run();
            return null;
        });
    }

    /**
     * Waits, checking on the game's thread, until the condition holds (10 seconds at most).
     */
    void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Each check is a separate call on the game thread, 20 ms apart, so frames run between
        // checks; the deadline is tested only after a false answer.
        while (!call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    static void click(Actor actor) {
        // Calls clicked directly on each ClickListener with a blank event at 0,0, so no touch-down
        // or touch-up is simulated.
        for (EventListener listener : actor.getListeners().toArray(EventListener.class))
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
    }

    /**
     * Depth-first over all descendants in child order, hidden actors included.
     */
    static <T extends Actor> List<T> find(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor child : root.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group) found.addAll(find((Group) child, type));
        }
        return found;
    }

    static TextButton button(Group root, String text) {
        for (TextButton button : find(root, TextButton.class))
            if (button.getText().toString().equals(text) && button.isVisible()) return button;
        throw new AssertionError("no button " + text);
    }

    static Label label(Group root, String prefix) {
        // Matches by prefix, so the first label in tree order that starts with the text wins.
        for (Label label : find(root, Label.class))
            if (label.getText().toString().startsWith(prefix)) return label;
        throw new AssertionError("no label " + prefix);
    }

    /**
     * Clicks the button of the dialog that is open on the stage.
     */
    static void answer(Stage stage, String text) {
        // Searches the whole stage, so any visible button with that text matches, whether in a
        // dialog or not.
        click(button(stage.getRoot(), text));
    }

    /**
     * The text of the message shown last on the game's stage.
     */
    String message() {
        // Null when the stage has no message label yet.
        Label message = game.getStage().message;
        return message == null ? null : message.getText().toString();
    }
}
