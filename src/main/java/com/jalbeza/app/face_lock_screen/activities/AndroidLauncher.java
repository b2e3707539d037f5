/*
 * Shows the OpenGLWallpaper scene as a full-screen overlay window above the lock screen, and
 * removes that overlay when it is destroyed or an interstitial ad is requested. onCreate sets
 * window flags for showing over the keyguard and then checks the draw-over-apps permission. Once
 * it is granted, either directly or after the settings screen returns through onActivityResult,
 * launchZipperView builds the GL view and adds it to the WindowManager inside windowManagerLayout.
 * The windowManager and windowManagerLayout fields are shared by every removal path: removeView,
 * clearView and the two interstitial methods detach that layout after a delay, and onDestroy also
 * calls removeView.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.camocode.android.ads.ActionAdListener;
import com.camocode.android.ads.AdsManager;
import com.jalbeza.app.face_lock_screen.R;
import com.jalbeza.app.face_lock_screen.helpers.LockscreenUtil;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.GameEventListener;
import com.jalbeza.lw.opengllw.OpenGLWallpaper;

import i.a.a.q.a.a;
import i.a.a.q.a.c;

public class AndroidLauncher extends a implements GameEventListener, Const {

    /**
     * Intent extra key read in launchZipperView; when present, its boolean becomes isPreview,
     * drives config.t and is passed to the OpenGLWallpaper constructor.
     */
    public static final String IS_PREVIEW = "is_preview";
    /**
     * These three fields are set only by launchZipperView, so they stay null until overlay
     * permission is granted; the removal runnables test for null for this reason.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowManagerParams;
    private RelativeLayout windowManagerLayout;
    private AdsManager adsManager;
    /**
     * Stays false unless the launching intent carries IS_PREVIEW.
     */
    private boolean isPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the permission check because onPause, onResume and onDestroy use it
        // whether or not the overlay was ever built.
        adsManager = new AdsManager(this);

        // Both branches add FLAG_FULLSCREEN and FLAG_SHOW_WHEN_LOCKED; API 26 and up also adds
        // FLAG_TURN_SCREEN_ON, while older versions add FLAG_DISMISS_KEYGUARD instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        // Portrait is requested only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // From Lollipop the navigation bar is painted R.color.black and the status bar is made
        // translucent; older versions only get FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // Kept as the last step of onCreate so the overlay is built only after the window flags
        // above are in place and the permission check passes.
        checkDrawOverlayPermission();
    }

    /**
     * Below API 23 the permission is granted at install, so the overlay is built at once. On 23
     * and up without it, the system settings page for this package opens, and the flow resumes in
     * onActivityResult; request code 5463 must match the value checked there.
     */
    private void checkDrawOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 5463);
            } else {
                launchZipperView();
            }
        } else {
            launchZipperView();
        }
    }

    /**
     * Fills the config, chooses overlay window parameters, creates the GL view and attaches it to
     * the window manager. It is meant to run once per activity instance, because a second run
     * would replace windowManagerLayout and leave the first overlay out of reach of removeView.
     */
    private void launchZipperView() {
        c config = new c();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(IS_PREVIEW)) {
                isPreview = extras.getBoolean(IS_PREVIEW);
                // The config flag is the inverse of the preview flag; for example, IS_PREVIEW=true
                // gives t=false. Without the extra, t keeps whatever the config's constructor set.
                config.t = !isPreview;
            }
        }

        // MODE_MULTI_PROCESS makes the preferences file be reloaded from disk, so values written
        // by another process are seen here.
        SharedPreferences preferences =
                this.getSharedPreferences("wallpaper-prefs", Context.MODE_MULTI_PROCESS);
        // The key defaults to true, so a missing prefs_is_zippers also sets these four values.
        if (preferences.getBoolean("prefs_is_zippers", true)) {
            config.d = 8;
            config.c = 8;
            config.b = 8;
            config.a = 8;
        }

        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // TYPE_SYSTEM_ERROR is used below API 26; from 26 on, app overlay windows must use
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            windowManagerParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            windowManagerParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }

        // Assigning flags overwrites the FLAG_NOT_FOCUSABLE given to the constructor, so the
        // window keeps only the single flag chosen here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status applies only when a standard keyguard is set and soft keys are
            // available; otherwise, and before Lollipop, the window draws the system bar
            // backgrounds.
            if (LockscreenUtil.getInstance(this).isStandardKeyguardState() && LockscreenUtil.getInstance(this).isSoftKeyAvail(this)) {
                windowManagerParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                windowManagerParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            }
        } else {
            windowManagerParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        }

        View view = initializeForView(new OpenGLWallpaper(this, isPreview), config);

        // Read again with the same default; when it is true and the view is a SurfaceView, the
        // surface is made translucent, so transparent pixels show what lies under the overlay.
        if (preferences.getBoolean("prefs_is_zippers", true)) {
            if (view instanceof SurfaceView) {
                SurfaceView sfv = (SurfaceView)view;
                sfv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            }
        }

        windowManagerLayout = new RelativeLayout(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        windowManagerLayout.addView(view, params);
        // The layout, not the GL view, is added as the window root, so every removal path detaches
        // it through the single windowManagerLayout reference.
        windowManager.addView(windowManagerLayout, windowManagerParams);
    }

    @Override
    protected void onPause() {
        adsManager.onPause(this);
        super.onPause();
        hideStickezz();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // windowManagerLayout is still null while the permission screen is shown instead.
        if (windowManagerLayout != null) {
            windowManagerLayout.requestFocus();
            windowManagerLayout.setFocusable(true);
            windowManagerLayout.setFocusableInTouchMode(true);
        }
        adsManager.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The detach happens 300 ms later on the main thread, so the overlay briefly outlives the
        // activity; if the layout was already removed, the getParent check makes this do nothing.
        removeView();
        adsManager.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the user comes back without granting permission, nothing is built and
        // windowManagerLayout stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 5463) {
                //Check if the permission is granted or not.
                if (Settings.canDrawOverlays(this)) {
                    launchZipperView();
                }
            }
        }
    }

    /**
     * Detaches the overlay one second later. new Handler() binds to the calling thread's Looper,
     * so callers must be on such a thread; both interstitial methods call this from runOnUiThread.
     * Until the detach runs, the black layout added by those callers covers the GL view.
     */
    public void clearView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (windowManager != null && windowManagerLayout != null) {
                    if (windowManagerLayout.getParent() != null) {
                        windowManager.removeViewImmediate(windowManagerLayout);
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void removeView() {
        // runOnUiThread ensures the Handler binds to the main Looper whatever thread calls this;
        // the detach then waits 300 ms.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (windowManager != null && windowManagerLayout != null) {
                            // getParent is non-null only while the layout is attached, so repeated
                            // calls never try to remove it twice.
                            if (windowManagerLayout.getParent() != null) {
                                windowManager.removeViewImmediate(windowManagerLayout);
                            }
                        }
                    }
                }, 300);
            }
        });
    }

    @Override
    public void loadInterstitial() {
        // Schedules the overlay removal, covers the GL view with a full-size black layout
        // meanwhile, and then shows an interstitial; the activity finishes when AdsManager calls
        // startAction. The overlay must already be built, because windowManagerLayout is
        // dereferenced without a null check.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearView();

                RelativeLayout tmpLayout = new RelativeLayout(AndroidLauncher.this);
                tmpLayout
                        .setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tmpLayout.setBackgroundColor(Color.BLACK);
                windowManagerLayout.addView(tmpLayout, windowManagerParams);

                adsManager.showInterstitial(AndroidLauncher.this, new ActionAdListener() {
                    @Override
                    public void startAction() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void loadInterstitialWithAction(OpenGLWallpaper parent, final boolean flag) {
        // Follows the same sequence as loadInterstitial: delayed detach, black cover,
        // interstitial, then finish from startAction.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearView();

                RelativeLayout tmpLayout = new RelativeLayout(AndroidLauncher.this);
                tmpLayout
                        .setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tmpLayout.setBackgroundColor(Color.BLACK);
                windowManagerLayout.addView(tmpLayout, windowManagerParams);

                adsManager.showInterstitial(AndroidLauncher.this, new ActionAdListener() {
                    @Override
                    public void startAction() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void hideStickezz() {
    }
}
