/*
 * Splash screen that waits three seconds after its first resume, hides the logo and refreshes GDPR
 * consent before opening LauncherActivity. It goes through GdprActivity only for EEA users whose
 * consent is unknown. The handler field both marks that the delayed task is scheduled and lets
 * back or home presses cancel it. A RESULT_OK from GdprActivity on request code 1 also leads to
 * launchMenu.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.d;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.camocode.android.ads.AdsManager;
import com.camocode.android.ads.gdpr.GdprActivity;
import com.camocode.android.ads.gdpr.GdprHelper;
import com.camocode.android.ads.homewatcher.HomeWatcher;
import com.camocode.android.ads.homewatcher.OnHomePressedListener;
import com.camocode.android.common.tools.CMLog;
import com.camocode.android.common.tools.CMTools;
import com.jalbeza.app.face_lock_screen.Const;
import com.jalbeza.app.face_lock_screen.R;
import com.google.ads.consent.ConsentStatus;

public class SplashActivity extends d implements Const, OnHomePressedListener {

    @BindView(R.id.imageViewCMLogo) ImageView imageViewCMLogo;

    private HomeWatcher homeWatcher;
    private AdsManager adsManager;

    private Handler handler;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        ButterKnife.bind(this);

        // Home presses are watched so that the pending launch can be cancelled when the user
        // leaves the app.
        homeWatcher = new HomeWatcher(this);
        homeWatcher.setOnHomePressedListener(this);
        homeWatcher.startWatch();

        CMLog.setLoggerEnabled(false);
        CMTools.init(this);

        adsManager = new AdsManager(this);

        if (!CMTools.isGL20Available(this)) {
        }
    }

    @Override public void onDestroy() {
        homeWatcher.stopWatch();
        adsManager.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Only RESULT_OK from the consent screen continues; any other result leaves the splash open
     * with no task pending, since handler is still set.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                launchMenu();
            }
        }
    }

    private void launchGdpr() {
        Intent gdprIntent = new Intent(this, GdprActivity.class);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(gdprIntent, 1);
    }

    @Override public void onBackPressed() {
        // Cancelling first stops the delayed task from starting LauncherActivity after the user
        // has backed out.
        removeHandler();
        super.onBackPressed();
    }

    @Override protected void onPause() {
        adsManager.onPause(this);
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        adsManager.onResume(this);
        // Runs on every resume, but schedules work only while handler is null.
        startFirstInterstitial();
    }

    private void startFirstInterstitial() {
        // handler stays non-null after scheduling, so later resumes do nothing; after a home press
        // clears it, the next resume schedules a fresh three-second wait.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    imageViewCMLogo.setVisibility(View.GONE);

                    GdprHelper.updateConsentStatus(SplashActivity.this, new GdprHelper.OnRequestConsentCallback() {
                        @Override public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            if (GdprHelper.isEEATeritory(SplashActivity.this)) {
                                // EEA users with UNKNOWN consent go to GdprActivity; known
                                // consent, non-EEA users and failed lookups all go straight to the
                                // menu.
                                if (ConsentStatus.UNKNOWN.equals(consentStatus)) {
                                    launchGdpr();
                                } else {
                                    launchMenu();
                                }
                            } else {
                                launchMenu();
                            }
                        }

                        @Override public void onFailedToUpdateConsentInfo(String errorDescription) {
                            launchMenu();
                        }
                    });
                }
            }, 3000);
        }
    }

    private void launchMenu() {
        Intent mIntent = new Intent(SplashActivity.this, LauncherActivity.class);
        startActivity(mIntent);
        // finish removes the splash, so pressing back from the menu does not return here.
        finish();
    }

    private void removeHandler() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override public void onHomeLongPressed() {
        removeHandler();
    }

    @Override public void onHomePressed() {
        removeHandler();
    }
}
