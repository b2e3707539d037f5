package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener (not served): callbacks about a banner's load.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}
}
