/*
 * Between startWatch and stopWatch, close-system-dialogs broadcasts with reason "homekey" or
 * "recentapps" reach the listener; a missing listener or any other reason does nothing.
 */
package com.camocode.android.ads.homewatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Stand-in for the maker's SDK: a receiver for ACTION_CLOSE_SYSTEM_DIALOGS; the reason
 * "homekey" calls onHomePressed, "recentapps" onHomeLongPressed.
 */
public class HomeWatcher {
    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.onHomePressed();
            } else if (reason.equals("recentapps")) {
                listener.onHomeLongPressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(receiver, filter);
    }

    public void stopWatch() {
        context.unregisterReceiver(receiver);
    }
}
