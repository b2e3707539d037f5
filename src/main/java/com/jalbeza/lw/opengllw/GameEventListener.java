/*
 * Four callbacks with no return value for a host to implement; loadInterstitialWithAction also
 * receives an OpenGLWallpaper and a blur flag.
 */
package com.jalbeza.lw.opengllw;

public interface GameEventListener {

    public void removeView();

    public void hideStickezz();

    public void loadInterstitial();

    public void loadInterstitialWithAction(OpenGLWallpaper openGLWallpaper, boolean blur);
}
