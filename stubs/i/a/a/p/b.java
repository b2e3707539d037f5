package i.a.a.p;

import android.util.Log;

import i.a.a.FileHandle;

/**
 * Stand-in for the game engine's Sound (obfuscated as "b"): there is no audio device here, so
 * play, loop and stop are logged under the tag "Sound".
 */
public class b {
    private final String path;

    /** Reads the file once, so a missing sound throws as the engine's loader does. */
    public b(FileHandle file) {
        file.o();
        path = file.path();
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
