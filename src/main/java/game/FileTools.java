package game;

import java.io.File;

/**
 * File helpers.
 */
public final class FileTools {
    private FileTools() {
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file is left as it is.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
