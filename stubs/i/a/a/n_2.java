package i.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the game engine's Preferences (obfuscated as "n_2"): the Android
 * SharedPreferences of the same name, in the context of the current application, so the scene
 * reads what the settings screen wrote. Writes are kept until flush.
 */
public class n_2 {
    private final String name;
    private SharedPreferences.Editor editor;

    public n_2(String name) {
        this.name = name;
    }

    private SharedPreferences preferences() {
        return g.a.getContext().getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences().edit();
        }
        return editor;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    /** putBoolean */
    public n_2 b(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    /** putString */
    public n_2 a(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
