/*
 * Main menu that shows an ads list and banner and links to the cross-promo screen. Pressing start
 * checks the overlay permission, shows an interstitial and then opens WallpaperPreferenceActivity.
 * start is wired through @OnClick, so it runs only through the generated binding, and request code
 * 5463 ties checkDrawOverlayPermission to onActivityResult.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.camocode.android.ads.ActionAdListener;
import com.camocode.android.ads.gdpr.GdprHelper;
import com.jalbeza.app.face_lock_screen.InitializeListViewAds;
import com.jalbeza.app.face_lock_screen.R;
import com.jalbeza.app.face_lock_screen.wallpaper.WallpaperPreferenceActivity;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.list_view_box) RelativeLayout list_view_box;
    @BindView(R.id.bannerContainer) RelativeLayout bannerContainer;
    @BindView(R.id.textViewRecommendedAppsHelper) RelativeLayout textViewRecommendedAppsHelper;

    private Context mContext;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        mContext = this;

        InitializeListViewAds initListViewAds = new InitializeListViewAds(this);
        // The ads list view is built in code and added to the bound container.
        list_view_box.addView(initListViewAds);
        // bannerContainer is non-null after binding, so the banner loads unless mIsPremium is set.
        enableAdmob(bannerContainer);

        textViewRecommendedAppsHelper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent mIntent = new Intent(LauncherActivity.this, CrosspromoActivity.class);
                startActivity(mIntent);
            }
        });

        GdprHelper.addGdprIcon(this);
    }

    @Override public void onDestroy() {
        adsManager.onDestroy(this);
        super.onDestroy();
    }

    /**
     * Uses the same permission gate as the overlay screen: if the permission is granted, or the
     * API is below 23, this goes straight to startPreferencesActivity; otherwise the settings page
     * opens and onActivityResult resumes the flow.
     */
    private void checkDrawOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 5463);
            } else {
                startPreferencesActivity();
            }
        } else {
            startPreferencesActivity();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 5463) {
                //Check if the permission is granted or not.
                if (Settings.canDrawOverlays(this)) {
                    startPreferencesActivity();
                }
            }
        }
    }

    private void startPreferencesActivity() {
        // The preferences screen opens only inside the ActionAdListener callback, so it appears
        // when AdsManager calls startAction.
        adsManager.showInterstitial(LauncherActivity.this, new ActionAdListener() {
            @Override public void startAction() {
                Intent mIntent = new Intent(LauncherActivity.this, WallpaperPreferenceActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Bound to R.id.buttonStart by the generated LauncherActivity_ViewBinding.
     */
    @OnClick(R.id.buttonStart) void start() {
        checkDrawOverlayPermission();
    }

    @Override protected void onPause() {
        adsManager.onPause(this);
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        adsManager.onResume(this);
    }
}
