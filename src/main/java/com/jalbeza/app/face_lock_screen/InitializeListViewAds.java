package com.jalbeza.app.face_lock_screen;

import android.content.Context;
import android.widget.ListView;

import com.camocode.android.crosspromo.AdLocations;
import com.camocode.android.crosspromo.DownloadAdsRx;

/**
 * The menu's list of promoted apps, filled by the cross-promotion download for the launcher.
 */
public class InitializeListViewAds extends ListView {

    public InitializeListViewAds(Context context) {
        super(context);
        new DownloadAdsRx(this, context, AdLocations.launcher);
    }
}
