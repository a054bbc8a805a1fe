package game;

import com.badlogic.gdx.audio.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's sounds while enabled.
 */
public class AudioManager {
    public static boolean enabled = true;
    private static final List<Music> playing = new ArrayList<>();

    public static void play(Music music) {
        if (!enabled) return;
        playing.add(music);
        music.play();
    }

    /**
     * Stops every sound that is playing.
     */
    public static void reset() {
        for (Music music : playing) music.stop();
        playing.clear();
    }
}
