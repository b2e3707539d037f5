package i.a.a.p;

import android.util.Log;

import com.badlogic.gdx.utils.GdxRuntimeException;

import i.a.a.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game engine's Sound (obfuscated as "b"): there is no audio device here, so
 * play, loop and stop are logged under the tag "Sound".
 */
public class b {
    private final String path;

    /** Opens the file once, so a missing sound throws as the engine's loader does. */
    public b(FileHandle file) {
        try (InputStream in = file.read()) {
            path = file.path();
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load sound: " + file.path(), e);
        }
    }

    public long play() {
        Log.i("Sound", "play " + path);
        return 0;
    }

    /** loop */
    public long q() {
        Log.i("Sound", "loop " + path);
        return 0;
    }

    public void stop() {
        Log.i("Sound", "stop " + path);
    }

    public void dispose() {
    }
}
