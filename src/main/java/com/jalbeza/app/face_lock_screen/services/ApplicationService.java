package com.jalbeza.app.face_lock_screen.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.jalbeza.app.face_lock_screen.helpers.Preferences;
import com.jalbeza.app.face_lock_screen.receivers.AutoStartLockScreen;

import i.a.a.g;

/**
 * This service runs in the background and keeps the application alive,
 * it creates a foreground notification on API 26 and above so the system doesn't kill it,
 * it registers AutoStartLockScreen and listens to the call state to prevent
 * launching the lock screen during a call and to close the lock screen when a call comes in.
 *
 */

public class ApplicationService extends Service {

    private AutoStartLockScreen autoStartLockScreen;
    private PhoneStateListener callStateListener;

    public ApplicationService() {
    }

    // create notification channel needed to run the service in the foreground
    private String createNotificationChannel() {
        String channelId = "my_service";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        NotificationManager service = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification id is the clock in milliseconds modulo 10000, plus one, so it falls in 1
        // to 10000 and is never the 0 that startForeground refuses; a clock ending in ...52345
        // gives 2346.
        int notificationId = (int) (System.currentTimeMillis() % 10000) + 1;
        // Channels and this Notification.Builder constructor exist only from API 26. Below that
        // the service runs without a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createNotificationChannel();
            startForeground(notificationId, new Notification.Builder(this, channelId).build());
        }

        // register AutoStartLockScreen
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        // AutoStartLockScreen acts only on USER_PRESENT, so BOOT_COMPLETED deliveries reach it and
        // are ignored.
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        // Registered at runtime and unregistered in onDestroy, so it receives broadcasts only while
        // this service runs.
        autoStartLockScreen = new AutoStartLockScreen();
        this.registerReceiver(autoStartLockScreen, filter);

        // create a listener for user's calls
        TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        callStateListener = new PhoneStateListener(){
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    // in case a call is ringing
                    case TelephonyManager.CALL_STATE_RINGING:
                        // Ringing and an active call both block relocking, clear "is_locked" and
                        // close the running lock screen if one exists.
                        Preferences.putBoolean(getBaseContext(), "is_can_be_locked", false);
                        Preferences.putBoolean(getBaseContext(), "is_locked", false);
                        if (g.a != null) g.a.exit();
                        break;
                    // in case there is no call
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Idle only re-allows locking. The lock screen returns at the next
                        // USER_PRESENT.
                        Preferences.putBoolean(getBaseContext(), "is_can_be_locked", true);
                        break;
                    // in case a call is active
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Preferences.putBoolean(getBaseContext(), "is_can_be_locked", false);
                        Preferences.putBoolean(getBaseContext(), "is_locked", false);
                        if (g.a != null) g.a.exit();
                        break;
                }
            }
        };
        phoneManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    public void onDestroy() {
        // A recreated service registers both again in onCreate.
        unregisterReceiver(autoStartLockScreen);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Restarting the service re-registers the receiver and the call listener after the task is
        // swiped away.
        Intent restartService = new Intent(this,
                ApplicationService.class);
        startService(restartService);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service with a null intent, which is never
        // read here.
        return Service.START_STICKY;
    }
}
