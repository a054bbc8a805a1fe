package game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Picks the current frame of a character's animation from the time it has run.
 */
public class Animator {
    public float stateTime;
    public int frameIndex;
    public TextureRegion currentFrame;
    public CharacterAnimation source;
    public CharacterAnimation overlay;
    public Character owner;

    /**
     * The body animation is drawn; the overlay (a mount) only lifts it.
     */
    public void setAnimations(CharacterAnimation body, CharacterAnimation overlay) {
        this.source = body;
        this.overlay = overlay;
        frameIndex = -1;
        currentFrame = null;
    }

    public void update() {
        if (source == null || source.frames.length == 0) return;
        frameIndex = (int) (stateTime / source.frameDuration) % source.frames.length;
        currentFrame = source.frames[frameIndex];
    }
}
