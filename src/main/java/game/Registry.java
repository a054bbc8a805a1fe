package game;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Shared lookups: the settings of this client and the registered names of keys.
 */
public class Registry {
    public static final Config config = new Config("/settings.properties");
    public static final Names names = new Names();

    /**
     * Settings read from a properties resource; a system property of the same key wins.
     */
    public static class Config {
        private final Properties properties = new Properties();

        Config(String resource) {
            try (InputStream in = Registry.class.getResourceAsStream(resource)) {
                if (in != null) properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public String getString(String key) {
            return System.getProperty(key, properties.getProperty(key));
        }

        public int getInt(String key) {
            return Integer.parseInt(getString(key).trim());
        }
    }

    /**
     * Display names registered under numeric keys.
     */
    public static class Names {
        private final Map<Integer, String> names = new HashMap<>();

        public void register(int key, String name) {
            names.put(key, name);
        }

        public String nameOf(int key) {
            return names.getOrDefault(key, "");
        }
    }
}
