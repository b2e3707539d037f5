package com.camocode.android.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the maker's ads SDK. There is no ad network: a banner load reports failure to its
 * listener, an interstitial calls startAction at once, and the lifecycle calls do nothing.
 */
public class AdsManager {
    /** The ads SDK's error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public AdsManager(Context context) {}

    public void loadAdmobBanner(Activity activity, RelativeLayout container, AdListener listener) {
        listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
    }

    public void showInterstitial(Activity activity, ActionAdListener listener) {
        listener.startAction();
    }

    public void onPause(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onDestroy(Activity activity) {}
}
