package i.a.a;

import android.content.Context;

/**
 * Stand-in for the game engine's Application interface (obfuscated as "a").
 */
public interface a {

    /** The kind of platform the application runs on. */
    enum a_2 { Android, Desktop }

    void setLogLevel(int logLevel);

    void log(String tag, String message);

    void exit();

    /** The preferences of that name, read through {@link #getContext()}. */
    default n_2 getPreferences(String name) {
        return new n_2(name);
    }

    default a_2 getType() {
        return a_2.Android;
    }

    /** The Android context the application runs in; the preferences are read through it. */
    Context getContext();
}
