package game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Asks the server to start offline training for the player's npc. Does nothing without a player or
 * npc, and ignores send errors.
 */
class TrainOfflineListener extends ClickListener {

    private OfflineTrainingScreen screen;

    TrainOfflineListener(OfflineTrainingScreen screen) { this.screen = screen; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ServerConnection server = AppContext.server;
        Character2 player = screen.player;
        try {
            if (player == null || player.npc == null) return;

            TrainOfflinePacket packet = new TrainOfflinePacket();
            packet.npcId = player.npc.id;
            server.connection.send(packet);
        } catch (Exception ignore) {}
    }
}
