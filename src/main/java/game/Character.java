/*
 * Holds the drawn state of a map character: position and size, a walking path whose being
 * non-empty means it is moving, an animator that chooses the frame, and the tint and brightness
 * used when drawing. refresh picks the walking frame from the animator's state time, setFacing
 * turns an angle into one of four directions, and draw renders whatever frame the animator last
 * chose.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Anything that stands and walks on the map. Positions are pixels; tiles are 32 pixels wide.
 */
public class Character {
    public final List<PathNode> path = new ArrayList<>();
    public final Animator animator = new Animator();
    public final Vector2 ghostPosition = new Vector2(-1, -1);
    public final Vector2 stepStart = new Vector2();
    public float ghostTime;
    public int ghostMode;
    public float idleTime;
    public int walkFrame;
    public double stepProgress;
    public Object pendingAction, lastAction;
    public float fadeTime;
    public int fadeTicks;
    public float hurtTime;
    public boolean hidden, culled;
    public int floor;
    public Direction facing = Direction.DOWN;

    /**
     * The default size is one tile wide and one and a half tiles tall, 32 by 48 pixels.
     */
    private float x, y, width = 32, height = 48;
    private double stepTime;
    private float brightness = 1;
    private final Color tint = new Color(Color.WHITE);

    public float getX() { return x; }
    public float getY() { return y; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public int getFloor() { return floor; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public double getStepTime() { return stepTime; }
    public void setStepTime(double stepTime) { this.stepTime = stepTime; }

    public boolean isMoving() { return !path.isEmpty(); }
    public boolean isHidden() { return hidden; }
    public boolean isCulled() { return culled; }

    /**
     * Throws on an empty path, so callers must check isMoving first.
     */
    public PathNode getNextNode() { return path.get(0); }

    /**
     * The next step starts where the character stands now.
     */
    public void onPathChanged() {
        stepStart.set(x, y);
    }

    /**
     * Advances the walking frame while moving and rests it when standing.
     */
    public void refresh() {
        // Eight frames per second cycling through four: at stateTime 0.6, 0.6 * 8 = 4.8 truncates
        // to 4, and 4 % 4 gives frame 0.
        walkFrame = isMoving() ? (int) (animator.stateTime * 8) % 4 : 0;
    }

    /**
     * Faces the angle in degrees, as MathUtil.angle gives it.
     */
    public void setFacing(int angle) {
        // Exactly 45 or -45 falls through to RIGHT, and 135 or -135 to LEFT; for example 90 gives
        // UP and -180 gives LEFT.
        if (angle > 45 && angle < 135) facing = Direction.UP;
        else if (angle < -45 && angle > -135) facing = Direction.DOWN;
        else if (Math.abs(angle) >= 135) facing = Direction.LEFT;
        else facing = Direction.RIGHT;
    }

    public Color getTint() { return tint; }
    /**
     * Copies the colour's components into the own tint, so later changes to the argument do not
     * reach the character.
     */
    public void setTint(Color color) { tint.set(color); }
    public void setAlpha(float alpha) { tint.a = alpha; }
    public void setBrightness(float brightness) { this.brightness = brightness; }

    /**
     * Draws the current frame with the tint, darkened by the brightness.
     */
    public void draw(Batch batch) {
        // currentFrame stays null until the animator has updated, so nothing is drawn before then.
        if (animator.currentFrame == null) return;
        // The copy matters because the batch may hand out its own colour object, which the next
        // setColor would overwrite.
        Color previous = batch.getColor().cpy();
        // Brightness scales only red, green and blue; alpha comes straight from the tint, so
        // brightness 0.5 halves the colour but not the opacity.
        batch.setColor(tint.r * brightness, tint.g * brightness, tint.b * brightness, tint.a);
        batch.draw(animator.currentFrame, x, y, width, height);
        batch.setColor(previous);
    }
}
