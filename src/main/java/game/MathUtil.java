package game;

public class MathUtil {
    /**
     * Angle in degrees of the vector (x, y), from -180 to 180; 0 points right and 90 up.
     */
    public static double angle(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }
}
