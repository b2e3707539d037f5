package com.camocode.android.ads;

/**
 * Stand-in for the maker's ads SDK: what to do once an interstitial is over.
 */
public interface ActionAdListener {
    void startAction();
}
