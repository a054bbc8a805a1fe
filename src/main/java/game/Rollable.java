/*
 * Declares an empty interface that DropTable and EmptyRoll implement.
 */
package game;

public interface Rollable {
}
