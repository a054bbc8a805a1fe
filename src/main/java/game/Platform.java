package game;

import com.badlogic.gdx.Gdx;

/**
 * What differs between platforms. Both fields hold the desktop's behaviour.
 */
public final class Platform {
    /** How the running application behaves around sign-in. */
    public interface App {
        boolean showsLoginPrompt();
    }

    /** Opens web pages. */
    public interface Browser {
        void open(String url);
    }

    /** The desktop shows the login prompt while the browser step of the sign-in runs. */
    public static App app = () -> true;

    /** The desktop opens a URL in the system's browser. */
    public static Browser browser = url -> Gdx.net.openURI(url);

    private Platform() {
    }
}
