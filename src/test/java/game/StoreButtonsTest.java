package game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.kotcrab.vis.ui.VisUI;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J8: each store button hands its store page to the browser. */
class StoreButtonsTest {
    private static HeadlessApplication app;

    @BeforeAll
    static void startHeadless() {
        app = new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
        GL20 gl = Headless.proxy(GL20.class);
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
            Headless.click(buttons.createBrazilButton(skin));
            Headless.click(buttons.createOtherCountriesButton(skin));
        } finally {
            Platform.browser = desktop;
        }
        assertEquals(2, opened.size());
        assertTrue(opened.get(0).startsWith("https://www.reidoscoins.com.br/"));
        assertTrue(opened.get(1).startsWith("https://www.g2a.com/"));
    }
}
