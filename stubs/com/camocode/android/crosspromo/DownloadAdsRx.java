package com.camocode.android.crosspromo;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.widget.ListView;

/**
 * Stand-in for the maker's cross-promotion SDK. There is no promotion server to download the
 * promoted apps from, so nothing is added to the list or the category.
 */
public class DownloadAdsRx {

    public DownloadAdsRx(ListView listView, Context context, AdLocations location) {}

    public DownloadAdsRx(PreferenceCategory category, Context context, AdLocations location,
                         Object listener, int itemLayout) {}
}
