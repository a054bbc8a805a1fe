package game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames of a looping animation, and how far a mount lifts its rider.
 */
public class CharacterAnimation {
    public final TextureRegion[] frames;
    public final float frameDuration;
    public float offsetY;

    public CharacterAnimation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }
}
