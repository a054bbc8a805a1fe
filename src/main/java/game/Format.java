package game;

import java.util.Locale;

/**
 * Number and time texts of the interface.
 */
public class Format {
    /**
     * Groups thousands with commas: 1234567 gives "1,234,567".
     */
    public static String format(long value) {
        return String.format(Locale.US, "%,d", value);
    }

    /**
     * Seconds as hours and minutes, or minutes and seconds under an hour: "19h 10m", "5m 07s".
     */
    public static String duration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%dh %02dm", h, m) : String.format(Locale.US, "%dm %02ds", m, s);
    }

    /**
     * Seconds as a clock: "1:02:03", or "2:03" under an hour.
     */
    public static String shortDuration(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    public static String number(long value) {
        return format(value);
    }

    public static String formatTime(long seconds) {
        return duration(seconds);
    }
}
