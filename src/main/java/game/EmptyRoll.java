/*
 * A Rollable implementation with no fields or methods of its own.
 */
package game;

public class EmptyRoll implements Rollable {
}
