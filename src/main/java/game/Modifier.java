/*
 * Holds a private percent value that starts at 100, with an empty constructor.
 */
package game;

public class Modifier {

	private float percent = 100.0f;

	public Modifier() {
	}

}
