/*
 * Listens for an interstitial load and relays the outcome to the load callback on the given
 * handler's thread. On success it first records the interstitial in the shared AdRegistry under
 * its ad unit id, then posts the success callback. On failure it posts a task carrying the error.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import unnamed.LoadFailureTask;
import unnamed.AdMap;

public final class InterstitialLoadListener implements AdLoad.Listener {
    public final AdRegistry registry;
    public final String adUnitId;
    public final InterstitialAd interstitialAd;
    public final Handler mainHandler;
    public final MolocoUnityLoadCallback loadCallback;

    public InterstitialLoadListener(AdRegistry registry0,
                                    String adUnitId1,
                                    InterstitialAd interstitialAd2,
                                    Handler mainHandler3,
                                    MolocoUnityLoadCallback loadCallback4) {
        this.registry = registry0;
        this.adUnitId = adUnitId1;
        this.interstitialAd = interstitialAd2;
        this.mainHandler = mainHandler3;
        this.loadCallback = loadCallback4;
    }

    @Override
    public final void onAdLoadFailed(MolocoAdError error) {
        // Throws NullPointerException on a null error before anything is posted.
        error.getClass();
        // The failure reaches the callback later on the handler's thread, not inside this listener
        // call.
        LoadFailureTask task = new LoadFailureTask(loadCallback, this.adUnitId, error, 27);
        mainHandler.post(task);
    }

    @Override
    public final void onAdLoadSuccess(MolocoAd ad) {
        ad.getClass();
        // Stores this listener's interstitialAd, not the MolocoAd argument. The store happens
        // before the post, so the entry is already present when the success callback runs on the
        // handler thread.
        AdMap ads = registry.ads;
        InterstitialAd interstitial = interstitialAd;
        String id = adUnitId;
        ads.put(id, interstitial);
        LoadCallbackRunnable successTask = new LoadCallbackRunnable(loadCallback, id, 1);
        mainHandler.post(successTask);
    }
}
