package com.jalbeza.app.face_lock_screen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.jalbeza.app.face_lock_screen.activities.AndroidLauncher;
import com.jalbeza.app.face_lock_screen.helpers.Preferences;

/**
 * Launches the lock screen activity when the user unlocks the device, provided the lock screen
 * is enabled in preferences, locking is currently allowed and the lock screen isn't already shown.
 */

public class AutoStartLockScreen extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)){
            // "is_can_be_locked" defaults to true so launching works before the call listener has
            // stored anything. A true "is_locked" stops a second launch.
            if (Preferences.getBoolean(context, "lock_screen", false) &&
                    Preferences.getBoolean(context, "is_can_be_locked", true) &&
                    !Preferences.getBoolean(context, "is_locked", false)) {
                Intent i = new Intent(context, AndroidLauncher.class);
                // A receiver context needs NEW_TASK to start an activity, and CLEAR_TASK below
                // only takes effect together with it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("is_preview", false);
                context.startActivity(i);
            }
        }

    }
}
