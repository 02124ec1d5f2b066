/*
 * The real SDK's listener also has shown, clicked and expired events.
 */
package com.appodeal.ads;

/** Stand-in for the Appodeal SDK's interstitial listener: the events the app handles. */
public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShowFailed();

    void onInterstitialClosed();
}
