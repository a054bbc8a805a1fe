/*
 * Maps a direction to a key string built from the inherited description plus a direction suffix.
 * All four strings are built and cached on the first call.
 */
package game;

public class DirectionalKeys extends Skill {
    private String leftKey, rightKey, upKey, downKey;

    public DirectionalKeys(String name, String description, int skillId, int baseLevel, int maxLevel, int xp) {
        super(name, description, skillId, baseLevel, maxLevel, xp);
    }

    /**
     * downKey doubles as the "already built" flag. A description of "walk" gives "walkDown",
     * "walkUp", "walkLeft" and "walkRight". A null direction, or any other value, falls back to
     * the down key.
     */
    public final String getKeyFor(Direction d){
        if(downKey == null){
            downKey = description + "Down";
            upKey = description + "Up";
            leftKey = description + "Left";
            rightKey = description + "Right";
        }
        if(d != null) {
            switch (d) {
                case DOWN:
                    return downKey;
                case UP:
                    return upKey;
                case LEFT:
                    return leftKey;
                case RIGHT:
                    return rightKey;
                default:
                    break;
            }
        }
        return downKey;
    }


}
