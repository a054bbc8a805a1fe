/*
 * Stores a theme as one optional Color and eight Style slots, B through I, each with a plain
 * getter and setter. getColor substitutes a shared static default when color is null, so a Theme
 * made with the no-argument constructor still reports a color. Style slots start as new Style
 * objects, but the full constructor and the setters replace them with whatever is passed, null
 * included.
 */
package game;

import com.badlogic.gdx.graphics.Color;

import java.io.Serializable;

/**
 * Class which contains Theme settings for the game
 */
public class Theme implements Serializable {

	// Defaults
	private static Color defaultColor = new Color(0.11f, 0.03f, 0.23f, 0.83f);
	
	/**
	 * Null means getColor returns the static default instance. libGDX Color is mutable, so
	 * changing that returned object alters the default for every Theme.
	 */
	public Color color;
	public Style 
		styleB = new Style(), styleC = new Style(),
		styleD = new Style(), styleE = new Style(),
		styleF = new Style(), styleG = new Style(),
		styleH = new Style(), styleI = new Style();
	
	public Theme() {
	}

	/**
	 * Arguments are stored as given: a null color falls back to the default, while a null style
	 * stays null and its getter returns null.
	 */
	public Theme(Color color, Style styleB, Style styleC, Style styleD, Style styleE, Style styleF,
			Style styleG, Style styleH, Style styleI) {
		super();
		this.color = color;
		this.styleB = styleB;
		this.styleC = styleC;
		this.styleD = styleD;
		this.styleE = styleE;
		this.styleF = styleF;
		this.styleG = styleG;
		this.styleH = styleH;
		this.styleI = styleI;
	}
	
	public final Color getColor() {
		return this.color == null ? defaultColor : this.color;
	}
	public final void setColor(Color color) {
		this.color = color;
	}

	public final Style getStyleB() {
		return styleB;
	}
	public final Style getStyleC() {
		return styleC;
	}
	public final Style getStyleD() {
		return styleD;
	}
	public final Style getStyleE() {
		return styleE;
	}
	public final Style getStyleF() {
		return styleF;
	}
	public final Style getStyleG() {
		return styleG;
	}
	public final Style getStyleH() {
		return styleH;
	}
	public final Style getStyleI() {
		return styleI;
	}

	public final void setStyleB(Style style) {
		this.styleB = style;
	}
	public final void setStyleC(Style style) {
		this.styleC = style;
	}
	public final void setStyleD(Style style) {
		this.styleD = style;
	}
	public final void setStyleE(Style style) {
		this.styleE = style;
	}
	public final void setStyleF(Style style) {
		this.styleF = style;
	}
	public final void setStyleG(Style style) {
		this.styleG = style;
	}
	public final void setStyleH(Style style) {
		this.styleH = style;
	}
	public final void setStyleI(Style style) {
		this.styleI = style;
	}
	
}
