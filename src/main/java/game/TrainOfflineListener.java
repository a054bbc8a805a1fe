package game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Asks the server to start offline training for the player's npc. Does nothing without a character or
 * npc, and ignores send errors.
 */
class TrainOfflineListener extends ClickListener {

    private OfflineTrainingScreen screen;

    TrainOfflineListener(OfflineTrainingScreen screen) { this.screen = screen; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ServerConnection server = AppContext.server;
        NpcCharacter character = screen.character;
        try {
            if (character == null || character.npc == null) return;

            TrainOfflinePacket packet = new TrainOfflinePacket();
            packet.npcId = character.npc.id;
            server.connection.send(packet);
        } catch (Exception ignore) {}
    }
}
