package com.camocode.android.crosspromo;

/**
 * Stand-in for the maker's cross-promotion SDK: where promoted apps are shown.
 */
public enum AdLocations {
    launcher,
    wallapaper_settings
}
