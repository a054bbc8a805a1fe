/*
 * state moves from TO_CONNECT through CONNECTING to CONNECTED, or to FAILED when opening or
 * reading fails. Outgoing requests are built lazily and sent through Connection. Incoming objects
 * are read on a daemon thread and applied on the render thread.
 */
package game;

import com.badlogic.gdx.Gdx;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * The connection to the game server at the host and port of the settings. A reader thread hands
 * every answer to the render thread, where it is applied to the player.
 */
public class ServerConnection {
    public Connection connection;
    public ConnectionState state = ConnectionState.TO_CONNECT;
    private Socket socket;

    public void connect() {
        connect(Registry.config.getString("server.host"), Registry.config.getInt("server.port"));
    }

    public void connect(String host, int port) {
        state = ConnectionState.CONNECTING;
        try {
            socket = new Socket(host, port);
            connection = new Connection(new BufferedOutputStream(socket.getOutputStream()));
            // The ObjectInputStream constructor reads the stream header, so this line blocks until
            // the server has sent that header.
            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            Thread reader = new Thread(() -> read(in), "server-reader");
            // A daemon thread, so a reader blocked on the socket does not keep the process alive
            // on exit.
            reader.setDaemon(true);
            state = ConnectionState.CONNECTED;
            reader.start();
        } catch (Exception e) {
            state = ConnectionState.FAILED;
            AppContext.game.logError("Connection failed", host + ":" + port + " " + e.getMessage());
        }
    }

    private void read(ObjectInputStream in) {
        try {
            while (true) {
                final Object packet = in.readObject();
                // Applied on the render thread rather than this one, which keeps changes to player
                // data in step with the frames.
                Gdx.app.postRunnable(() -> apply(packet));
            }
        } catch (Exception e) {
            state = ConnectionState.FAILED;
            connection.close();
            // A socket closed by disconnect also ends the loop with an exception; only an
            // unexpected end is logged.
            if (!socket.isClosed()) AppContext.game.logError("Connection lost", String.valueOf(e.getMessage()));
        }
    }

    void apply(Object packet) {
        // Objects that are not ServerUpdates are ignored.
        if (packet instanceof ServerUpdate) ((ServerUpdate) packet).apply(Game.getPlayer());
    }

    public void disconnect() {
        try {
            if (connection != null) connection.close();
            if (socket != null) socket.close();
        } catch (Exception ignore) {}
    }

    /**
     * Sends the request the code builds; a failure to build or send it is logged.
     */
    private void request(Callable<Object> buildPacket) {
        try {
            // Building inside the try means an exception from the packet's construction, or from a
            // connection that was never set, is logged rather than thrown.
            connection.send(buildPacket.call());
        } catch (Exception e) {
            AppContext.game.logError("Request failed", String.valueOf(e));
        }
    }

    public void restartTask(TaskType type) {
        request(() -> new TaskRestartRequest(type.taskId));
    }

    public void collectMission(Quest definition) {
        request(() -> new MissionCollectRequest(definition.id));
    }

    public void trade(boolean buy, int amount, Npc npc, MarketOffer offer) {
        request(() -> new TradeRequest(buy, amount, npc.id, offer.id));
    }

    public void setChargingActive(boolean active) {
        request(() -> new ChargingAllRequest(active));
    }
}
