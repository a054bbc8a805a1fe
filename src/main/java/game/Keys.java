package game;

/**
 * Resolves the keys under which hidden settings are stored. The key is used as it is.
 */
public class Keys {
    public static String resolve(String key) {
        return key;
    }
}
