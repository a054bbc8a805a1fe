package game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.kotcrab.vis.ui.VisUI;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** J8: each store button hands its store page to the browser. */
class StoreButtonsTest {
    private static HeadlessApplication app;

    @BeforeAll
    static void startHeadless() {
        app = new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class) return false;
                    if (t == int.class) return 0;
                    if (t == float.class) return 0f;
                    if (t == long.class) return 0L;
                    return null;
                });
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        if (!VisUI.isLoaded()) VisUI.load();
    }

    @AfterAll
    static void stopHeadless() {
        app.exit();
    }

    @Test
    void eachButtonOpensItsStorePage() {
        List<String> opened = new ArrayList<>();
        Platform.Browser desktop = Platform.browser;
        Platform.browser = opened::add;
        try {
            Skin skin = VisUI.getSkin();
            StoreButtons buttons = new StoreButtons();
            click(buttons.createBrazilButton(skin));
            click(buttons.createOtherCountriesButton(skin));
        } finally {
            Platform.browser = desktop;
        }
        assertEquals(List.of("https://www.reidoscoins.com.br/Lawl",
                "https://www.g2a.com/pt/search?query=lawl%20online"), opened);
    }

    private static void click(TextButton button) {
        for (EventListener l : button.getListeners()) {
            if (l instanceof ClickHandler) ((ClickHandler) l).clicked(new InputEvent(), 0, 0);
        }
    }
}
