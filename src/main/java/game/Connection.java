package game;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * The sending side of the connection to the game server: each packet is written with Java
 * serialization. After the connection is lost every send fails.
 */
public class Connection {
    private final ObjectOutputStream out;
    private volatile boolean open = true;

    public Connection(OutputStream stream) throws IOException {
        out = new ObjectOutputStream(stream);
        out.flush();
    }

    public synchronized void send(Object packet) throws IOException {
        if (!open) throw new IOException("Not connected");
        out.writeObject(packet);
        out.reset();
        out.flush();
    }

    public void close() {
        open = false;
    }
}
