/*
 * Groups a target Location with required and hidden flags, each set by the one constructor.
 */
package game;

public class Requirement {

	public Location target;
	public boolean required;
	public boolean hidden;
	
	/**
	 * All fields stay mutable.
	 */
	public Requirement(Location target, boolean required, boolean hidden) {
		this.target = target;
		this.required = required;
		this.hidden = hidden;
	}
	
}
