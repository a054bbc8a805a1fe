/*
 * Builds an LWJGL3 configuration with a fixed title and a 1280 by 800 window, then starts the
 * application with a new Game, which runs its loop.
 */
package game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the client in a desktop window.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Game Client");
        config.setWindowedMode(1280, 800);
        new Lwjgl3Application(new Game(), config);
    }
}
