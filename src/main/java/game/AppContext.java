package game;

/**
 * The running game and its server connection, reachable from every panel and listener.
 */
public class AppContext {
    public static Game game;
    public static ServerConnection server;
}
