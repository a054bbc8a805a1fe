package game;

import com.badlogic.gdx.graphics.Color;

/**
 * A server message by its code; an unknown code shows nothing.
 */
public class MessageUpdate implements ServerUpdate {
    private final int code;

    public MessageUpdate(int code) {
        this.code = code;
    }

    @Override
    public void apply(PlayerData player) {
        ServerMessage message = ServerMessage.fromCode(code);
        if (message != null) ChestHelper.showMessage(message.text, Color.WHITE);
    }
}
