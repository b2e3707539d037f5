/*
 * Base for the menu activities that owns one AdsManager, created in onCreate and forwarded every
 * pause, resume and destroy. It also offers helpers that fill a ListView with cross-promotion
 * entries and load an AdMob banner into a container. Subclasses must call super.onCreate before
 * touching adsManager.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.camocode.android.ads.AdsManager;
import com.camocode.android.crosspromo.AdLocations;
import com.camocode.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.face_lock_screen.Const;
import com.google.android.gms.ads.AdListener;

public abstract class BaseActivity extends Activity implements Const {

    public AdsManager adsManager;
    /**
     * Starts false; while true, enableAdmob loads no banner.
     */
    protected boolean mIsPremium = false;

    protected void loadCrossPromo(ListView listView) {
        // Constructing DownloadAdsRx is the whole step; the instance is not kept.
        new DownloadAdsRx(listView, this, AdLocations.launcher);
    }

    protected void enableAdmob(final RelativeLayout bannerContainer) {
        // A null container or premium state skips loading entirely, so the container keeps the
        // visibility set by its layout.
        if (bannerContainer != null && !mIsPremium) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adsManager.loadAdmobBanner(BaseActivity.this, bannerContainer, new AdListener() {

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.d("AdsManager", "Admob banner failed to load: " + errorCode);
                            // GONE removes the empty container from layout so it takes no space;
                            // onAdLoaded makes it VISIBLE again.
                            bannerContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            bannerContainer.setVisibility(View.VISIBLE);
                            Log.d("AdsManager", "Admob banner loaded");
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any subclass code runs, so subclass onCreate bodies can use adsManager
        // right after their super call.
        adsManager = new AdsManager(this);
    }

    @Override
    public void onDestroy() {
        adsManager.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adsManager.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.onResume(this);
    }
}
