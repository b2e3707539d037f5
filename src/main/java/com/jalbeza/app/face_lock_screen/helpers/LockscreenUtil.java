package com.jalbeza.app.face_lock_screen.helpers;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Facts about the device's own lock screen and navigation keys; one instance per process.
 */
public class LockscreenUtil {

    private static LockscreenUtil instance;
    private final KeyguardManager keyguardManager;

    private LockscreenUtil(Context context) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static synchronized LockscreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LockscreenUtil(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * True when the device's keyguard is not a secure one (no PIN, pattern or password).
     */
    public boolean isStandardKeyguardState() {
        return !keyguardManager.isKeyguardSecure();
    }

    /**
     * True when the device shows on-screen navigation keys: it has neither a permanent menu key
     * nor a hardware back key.
     */
    public boolean isSoftKeyAvail(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }
}
