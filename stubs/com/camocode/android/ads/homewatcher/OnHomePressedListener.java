package com.camocode.android.ads.homewatcher;

/**
 * Stand-in for the maker's SDK: told when Home is pressed.
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
