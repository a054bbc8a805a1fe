package game;

import com.badlogic.gdx.Gdx;

/**
 * The text input state.
 */
public class Timing {
    public static final Input input = new Input();

    public static class Input {
        private boolean active;

        /**
         * Ends or starts typing: when typing ends the on-screen keyboard is put away.
         */
        public void setActive(boolean active) {
            this.active = active;
            if (!active && Gdx.input != null) Gdx.input.setOnscreenKeyboardVisible(false);
        }

        public boolean isActive() {
            return active;
        }
    }
}
