package game;

public class Requirement {

	public Location target;
	public boolean required;
	public boolean hidden;
	
	/**
	 * The loc argument is stored as target; all fields stay mutable.
	 */
	public Requirement(Location loc, boolean required, boolean hidden) {
		this.target = loc;
		this.required = required;
		this.hidden = hidden;
	}
	
}
