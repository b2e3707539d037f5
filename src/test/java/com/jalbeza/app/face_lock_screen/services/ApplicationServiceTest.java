/*
 * Exercises the background service that reacts to the user-present broadcast and to the phone's
 * call state. setUp grants READ_PHONE_STATE before the service is created; userPresent and
 * callState each raise their event and then idle 100 ms so the service has reacted. The preference
 * flags lock_screen, is_locked and is_can_be_locked form the state that the service and the lock
 * screen both read and write.
 */
package com.jalbeza.app.face_lock_screen.services;

import static com.jalbeza.app.face_lock_screen.TestSupport.idle;
import static com.jalbeza.app.face_lock_screen.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.jalbeza.app.face_lock_screen.activities.AndroidLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ApplicationServiceTest {

    private Application app;
    private ApplicationService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before the service is set up, so the permission is already in place when the
        // service starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        service = Robolectric.setupService(ApplicationService.class);
    }

    private Intent userPresent() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(100);
        // Returns null when the broadcast started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private void callState(int state) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(state);
        idle(100);
    }

    @Test
    public void itRunsInTheForegroundOnItsOwnChannel() {
        // The service must hold a foreground notification, and that notification's channel must be
        // registered with the notification manager.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(channel));
    }

    @Test
    public void userPresentStartsTheLockScreenOnlyWhenAllThreeAllowIt() {
        prefs().edit().putBoolean("lock_screen", true).commit();
        // All three flags allow locking here: lock_screen is on and the other two keep their
        // stored or default values, so the lock screen starts as a new task and not as a preview.
        Intent started = userPresent();
        assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(started.getBooleanExtra("is_preview", true));

        // Each of the next three cases blocks the start by one flag: is_locked true, then
        // is_can_be_locked false, then lock_screen false.
        prefs().edit().putBoolean("is_locked", true).commit();
        assertNull(userPresent());
        prefs().edit().putBoolean("is_locked", false).putBoolean("is_can_be_locked", false).commit();
        assertNull(userPresent());
        prefs().edit().putBoolean("is_can_be_locked", true).putBoolean("lock_screen", false).commit();
        assertNull(userPresent());

        prefs().edit().putBoolean("lock_screen", true).commit();
        // Even with every flag allowing it, BOOT_COMPLETED starts nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCallForbidsLockingAndClosesTheLockScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        AndroidLauncher lockScreen = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(100);
        assertTrue(prefs().getBoolean("is_locked", false));

        // Ringing clears is_can_be_locked and is_locked and finishes the open lock screen.
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(prefs().getBoolean("is_can_be_locked", true));
        assertFalse(prefs().getBoolean("is_locked", true));
        assertTrue(lockScreen.isFinishing());

        // Idle allows locking again, while off-hook, a call in progress, forbids it just as
        // ringing does.
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(prefs().getBoolean("is_can_be_locked", false));

        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(prefs().getBoolean("is_can_be_locked", true));
    }

    @Test
    public void removingItsTaskStartsItAgain() {
        // Removing the app's task makes the service start itself again through a service start.
        service.onTaskRemoved(new Intent());
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(ApplicationService.class.getName(), restart.getComponent().getClassName());
    }
}
