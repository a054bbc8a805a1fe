/*
 * Formats a gold amount by handing it straight to Format.format.
 */
package game;

public class TextFormat {
    public static String formatGold(long value) {
        return Format.format(value);
    }
}
