/*
 * Converts between grid values and world units at 50 per unit with a half offset: 3 becomes 3.5/50
 * = 0.07, and round(0.07·50 − 0.5) gives 3 back.
 */
package game;

public class GridConverter {
    public static float toWorldUnit(float value){ return (value + 0.5f) / 50.0f; }
    public static int toGridIndex(float value){return Math.round((value * 50.0f - 0.5f));}
}
