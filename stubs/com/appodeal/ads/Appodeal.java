/*
 * Failures are reported synchronously inside initialize and show, so callbacks set after
 * initialize never hear about the failed load. The real SDK reports its loads later.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Appodeal ad SDK (not rebuilt here), with only the members the app calls. It
 * loads no ad and answers as the SDK does when no network fills a request: an interstitial fails
 * to load, is never loaded, and showing it fails.
 */
public final class Appodeal {
    public static final int INTERSTITIAL = 3;

    private static InterstitialCallbacks interstitialCallbacks;

    private Appodeal() {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    // Starts loading the given ad types (the SDK caches them on its own after initialisation)
    public static void initialize(Context context, String appKey, int adTypes) {
        Log.d("Appodeal", "initialize " + appKey + ", ad types " + adTypes);
        if ((adTypes & INTERSTITIAL) != 0) {
            Log.d("Appodeal", "interstitial: no fill");
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialFailedToLoad();
        }
    }

    public static boolean isLoaded(int adTypes) {
        Log.d("Appodeal", "isLoaded " + adTypes + ": false");
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        Log.d("Appodeal", "show " + adTypes + ": nothing loaded");
        if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShowFailed();
        }
        return false;
    }
}
