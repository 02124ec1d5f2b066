/*
 * Turns one of many callbacks into a Runnable: the kind code chosen at construction picks the call
 * that run makes, and target and argument are cast to the types that call expects. Several kinds
 * finish ad loads by recording a price or an error on a task and notifying its callbacks. Others
 * forward paid-value or impression events, and the rest pass target and argument straight to
 * methods of third-party classes. Any kind outside 0 to 28 falls through to the single call after
 * the switch.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.f0;
import com.applovin.impl.f4;
import com.applovin.impl.f6;
import com.applovin.impl.g8;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.inmobi.media.eh;
import com.inmobi.media.fh;
import com.ironsource.d3;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.pubmatic.sdk.common.view.cta.POBCTAOverlayDragAnimator;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.zmaticoo.sdk.base.common.e0;
import com.zmaticoo.sdk.base.common.g;
import com.zmaticoo.sdk.base.common.h;
import com.zmaticoo.sdk.base.common.o;
import com.zmaticoo.sdk.video.exo.extractor.q;
import com.zmaticoo.sdk.video.exo.source.d0;

import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import unnamed.AdLoadContext;
import unnamed.AdDisplayHolder;
import unnamed.AdValueHolderC;
import unnamed.AdValueHolderA;
import unnamed.AdDisplayState;
import unnamed.AdValueHolderB;
import unnamed.AdEventSink;
import unnamed.AdPriceReader;
import unnamed.AdPriceReaderB;
import unnamed.AdPriceReaderC;
import unnamed.AdLoadCallbacks;
import unnamed.AdLoadError;
import unnamed.AdTaskBase;
import unnamed.PriceResult;
import unnamed.ImpressionData;
import unnamed.InterstitialAdTask;
import unnamed.BannerAdTask;
import unnamed.RewardedAdTask;
import unnamed.AdDisplayWrapper;

import yads.e9;
import yads.eb1;

public final class CallbackRunnable implements Runnable {
    /**
     * Must agree with the runtime types of target and argument. A mismatch only fails, with
     * ClassCastException, when run executes, not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object arg = argument;
        Object t = target;
        switch (kind) {
            case 0: {
                MolocoUnityShowCallback callback = (MolocoUnityShowCallback) t;
                MolocoAdError error = (MolocoAdError) arg;
                // Reports the show failure using the error's ad unit id, with the error's toString
                // text as the message.
                callback.onAdShowFailed(error.getAdUnitId(), error.toString());
                return;
            }
            case 1: {
                POBCTAOverlayDragAnimator.b((POBCTAOverlayDragAnimator) t, (View) arg);
                return;
            }
            case 2: {
                POBCrashAnalytics.a((Context) t, (POBCrashAnalytics) arg);
                return;
            }
            case 3: {
                // Kind 3 completes a rewarded load: context.task must be a RewardedAdTask, and the
                // price is read with AdPriceReaderC.
                AdLoadContext context = (AdLoadContext) t;
                RewardedAd ad = (RewardedAd) arg;
                AdTaskBase task = (RewardedAdTask) context.task;
                PriceResult price = null;
                // A null ad still counts as a success: price stays null, the task records null,
                // and onLoadSuccess is called with null.
                if (ad != null)

                {
                    // The reader receives this fixed list of key names; kinds 7 and 8 pass the
                    // same list.
                    String[] keys = new String[]{"zzb", "zza", "b", "k", "ae"};
                    Waterfall.Result.EstimatedPrice estPrice = AdPriceReaderC.readPrice(ad, keys);
                    String responseInfo = ad.getResponseInfo().toString();

                    price = new PriceResult(estPrice, responseInfo);

                }
                // The task gets its result before the callback fires, so a callback that reads the
                // task sees this price.
                task.setResult(price);
                ((AdLoadCallbacks) context.callbacks).onLoadSuccess(task, price);
                return;
            }
            case 4: {
                // Kinds 4, 5 and 6 handle load failures alike and differ only in the task type
                // they cast to: banner, interstitial and rewarded. Each wraps the ads library
                // error's code and message in an AdLoadError of kind LOAD_ERROR.
                AdLoadContext context = (AdLoadContext) t;
                LoadAdError error = (LoadAdError) arg;
                AdLoadCallbacks callbacks = (AdLoadCallbacks) context.callbacks;
                BannerAdTask task = (BannerAdTask) context.task;
                AdLoadError errorType = AdLoadError.LOAD_ERROR;
                callbacks.onLoadFailure(task, new AdLoadError(errorType, error.getCode(), error.getMessage()));
                return;
            }
            case 5: {
                AdLoadContext context = (AdLoadContext)t;
                LoadAdError error = (LoadAdError)arg;
                AdLoadCallbacks callbacks = (AdLoadCallbacks)context.callbacks;
                InterstitialAdTask task = (InterstitialAdTask)context.task;
                AdLoadError errorType = AdLoadError.LOAD_ERROR;
                callbacks.onLoadFailure(task,
                        new AdLoadError(errorType, error.getCode(), error.getMessage()));
                return;
            }
            case 6: {
                AdLoadContext context = (AdLoadContext) t;
                LoadAdError error = (LoadAdError) arg;
                AdLoadCallbacks callbacks = (AdLoadCallbacks) context.callbacks;
                RewardedAdTask task = (RewardedAdTask) context.task;
                AdLoadError loadError = AdLoadError.LOAD_ERROR;
                callbacks.onLoadFailure(task, new AdLoadError(loadError, error.getCode(), error.getMessage()));
                return;
            }
            case 7: {
                // Kind 7 matches kind 3, including the null-ad success path, but expects a
                // BannerAdTask and reads the price with AdPriceReader.
                AdLoadContext context = (AdLoadContext) t;
                RewardedAd ad = (RewardedAd) arg;
                AdTaskBase task = (BannerAdTask) context.task;
                PriceResult price = null;
                if (ad != null)

                {
                    String[] keys = new String[]{"zzb", "zza", "b", "k", "ae"};
                    Waterfall.Result.EstimatedPrice estPrice = AdPriceReader.readPrice(ad, keys);
                    String responseInfo = ad.getResponseInfo().toString();

                    price = new PriceResult(estPrice, responseInfo);

                }


                task.setResult(price);
                ((AdLoadCallbacks) context.callbacks).onLoadSuccess(task, price);
                return;
            }
            case 8: {
                // Kind 8 matches kind 3 but expects an InterstitialAdTask and reads the price with
                // AdPriceReaderB.
                AdLoadContext context = (AdLoadContext) t;
                RewardedAd ad = (RewardedAd) arg;
                AdTaskBase task = (InterstitialAdTask) context.task;
                PriceResult price = null;
                if (ad != null)

                {
                    String[] keys = new String[]{"zzb", "zza", "b", "k", "ae"};
                    Waterfall.Result.EstimatedPrice estPrice = AdPriceReaderB.readPrice(ad, keys);
                    String responseInfo = ad.getResponseInfo().toString();

                    price = new PriceResult(estPrice, responseInfo);

                }

                task.setResult(price);
                ((AdLoadCallbacks) context.callbacks).onLoadSuccess(task, price);
                return;
            }
            case 9: {
                // Kinds 9 to 11 convert a paid AdValue into a price for the holder's onPaid
                // callback. The readers pair as in the load cases: HolderA with AdPriceReaderC as
                // in kind 3, HolderB with AdPriceReader as in kind 7, and HolderC with
                // AdPriceReaderB as in kind 8.
                AdValueHolderA holder = (AdValueHolderA) t;
                AdValue value = (AdValue) arg;
                holder.callback.onPaid(AdPriceReaderC.toPrice(value));
                return;
            }
            case 10: {
                AdValueHolderB holder = (AdValueHolderB) t;
                AdValue value = (AdValue) arg;
                holder.callback.onPaid(AdPriceReader.toPrice(value));
                return;
            }
            case 11: {
                AdValueHolderC holder = (AdValueHolderC) t;
                AdValue value = (AdValue) arg;
                holder.callback.onPaid(AdPriceReaderB.toPrice(value));
                return;
            }
            // Kinds 12 to 18 only forward target and argument to a method of the cast class, with
            // no logic of their own here.
            case 12: {
                ((d0) t).b((q) arg);
                return;
            }
            case 13: {
                d3.b((BannerAdView) t, (d3) arg);
                return;
            }
            case 14: {
                d3.c((IronSourceError) t, (d3) arg);
                return;
            }
            case 15: {
                com.mbridge.msdk.config.component.info.provider.subprovider.e.b((com.mbridge.msdk.config.component.info.provider.subprovider.e) t, (com.mbridge.msdk.config.component.info.provider.listener.a) arg);
                return;
            }
            case 16: {
                com.mbridge.msdk.config.component.info.provider.subprovider.e.a((com.mbridge.msdk.config.component.info.provider.subprovider.e) t, (Context) arg);
                return;
            }
            case 17: {
                eb1.b((eb1) t, (e9) arg);
                return;
            }
            case 18: {
                ((com.zmaticoo.sdk.base.common.download.f) t).a((Bitmap) arg);
                return;
            }
            case 19: {
                // Kind 19 delivers an impression only while the state still has a display holder;
                // if it has none, the event is dropped.
                AdDisplayState state = (AdDisplayState) t;
                ImpressionData impression = (ImpressionData) arg;
                AdDisplayHolder wrapper = state.displayHolder;
                // The holder must be an AdDisplayWrapper whose sink is an AdEventSink; any other
                // type makes the casts throw.
                if (wrapper != null) {
                    ((AdEventSink) ((AdDisplayWrapper) wrapper).sink).onImpression(impression);
                }
                return;
            }
            // Kinds 20 to 28 again forward directly to third-party methods, with no checks made
            // here.
            case 20: {
                f0.b((f0) t, (SensorEventListener) arg);
                return;
            }
            case 21: {
                f4.b((f4) t, (String) arg);
                return;
            }
            case 22: {
                f4.e((f4) t, (WebView) arg);
                return;
            }
            case 23: {
                f6.e((f6) t, (MaxErrorImpl) arg);
                return;
            }
            case 24: {
                fh.a((Function1) t, (eh) arg);
                return;
            }
            case 25: {
                g.a((e0) t, (o) arg);
                return;
            }
            case 26: {
                g8.a((g8) t, (WeakReference) arg);
                return;
            }
            // Passes the string argument together with the fixed tag "recovery_init".
            case 27: {
                ((h) t).a((String) arg, "recovery_init");
                return;
            }
            case 28: {
                ((com.zmaticoo.sdk.flow.components.video.template.style.h) t).a((String) arg);
                return;
            }
        }
        // Runs for every kind that has no case, not just one value, so an unknown code performs
        // this call with target and argument cast to these types.
        com.applovin.impl.mediation.h.h((com.applovin.impl.mediation.h) t, (Runnable) arg);
    }
}
