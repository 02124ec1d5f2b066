/*
 * Packs one deferred call into a Runnable: the integer kind picks a branch in run(), which casts
 * the stored target and argument to that branch's types and forwards them to a library or app
 * method. The kind and the concrete objects must agree, because a mismatch makes run() throw
 * ClassCastException. Kinds 13 to 18 report interstitial load success or failure to an
 * AdLoadCallbacks, 19 to 21 forward revenue values, 27 forwards a loading error, 28 hides the
 * current ad view, and any unmatched kind reports a show failure.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.utils.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;

import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.Reference;

public final class DeferredCallbackRunnable implements Runnable {

   /**
    * Any value other than 0 to 28, including a negative one, falls to the default show-failure
    * branch.
    */
   public final int kind;
   /**
    * Receiver or first parameter of the forwarded call; its type depends on kind.
    */
   public final Object target;
   public final Object argument;

   /**
    * Fixes kind 27; the ad parameter is accepted but never stored, so only the loader and the
    * error reach run().
    */
   public DeferredCallbackRunnable(com.appodeal.ads.s1 adLoader, com.appodeal.ads.f6 ad, LoadingError loadingError) {
      this.kind = 27;
      this.target = adLoader;
      this.argument = loadingError;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      final Object argument = this.argument;
      final Object target = this.target;
      switch (kind) {
         // Kinds 0 to 12 and 22 to 26 only cast and forward, and the parameter order varies by
         // kind; for example, kind 23 passes the String target before the argument.
         case 0:
            com.startapp.sdk.internal.al.a((WebView)target, (com.startapp.sdk.internal.al)argument);
            return;
         case 1:
            final yads.ao handler = (yads.ao)target;
            final yads.e9 content = (yads.e9)argument;
            yads.ao.a(handler, content);
            return;
         case 2:
            com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b)target, (AppLovinNativeAdImpl)argument);
            return;
         case 3:
            com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b)target, (com.applovin.impl.c3)argument);
            return;
         case 4:
            com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap[])target, (ImageView)argument);
            return;
         case 5:
            com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView)target, (com.mbridge.msdk.video.dynview.shape.a)argument);
            return;
         case 6:
            ((com.zmaticoo.sdk.video.exo.b0)target).a((com.zmaticoo.sdk.video.exo.f0)argument);
            return;
         case 7:
            com.ironsource.b3.c((com.ironsource.b3)target, (IronSourceError)argument);
            return;
         case 8:
            ((yads.b72)target).a((yads.z62)argument);
            return;
         case 9:
            yads.bm.a((yads.bm)target, (yads.k4)argument);
            return;
         case 10:
            yads.bm.a((yads.bm)target, (yads.i5)argument);
            return;
         case 11:
            com.zmaticoo.sdk.flow.components.helper.c.a(target, (com.zmaticoo.sdk.flow.context.a)argument);
            return;
         case 12:
            com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c)target, (com.applovin.impl.c3)argument);
            return;
         case 13:
            // Rewraps the LoadAdError's code and message as a LOAD_FAILED AdLoadError for the
            // holder's task; kinds 17 and 18 do the same for the AdTaskA and AdTaskB task types.
            final AdLoadHolder adLoadHolder = (AdLoadHolder)target;
            final LoadAdError adError = (LoadAdError)argument;
            final AdLoadCallbacks callbacks = (AdLoadCallbacks)adLoadHolder.callbacks;
            final AdTaskC adTaskC = (AdTaskC)adLoadHolder.task;
            final AdLoadError loadFailed = AdLoadError.LOAD_FAILED;
            callbacks.onLoadError(adTaskC, new AdLoadError(loadFailed, ((AdError)adError).getCode(), ((AdError)adError).getMessage()));
            return;
         case 14:
            final AdLoadHolder adLoadHolder2 = (AdLoadHolder)target;
            final AdManagerInterstitialAd adManagerInterstitialAd = (AdManagerInterstitialAd)argument;
            final AdTaskA adTaskA = (AdTaskA)adLoadHolder2.task;
            // A null interstitial leaves priceResult null, and that null is still stored on the
            // task and passed to onLoadSuccess, so success is reported without price data.
            PriceResult priceResult = null;
            if (adManagerInterstitialAd != null) {
               // The estimated price is read through AdPriceReader using a fixed string array, and
               // the response info's string form is kept alongside it.
               final Waterfall.Result.EstimatedPrice estimatedPrice = AdPriceReader.readEstimatedPrice(adManagerInterstitialAd,
                     new String[]{"zzc", "zza", "a", "a", "k", "ae"});
               final ResponseInfo responseInfo = adManagerInterstitialAd.getResponseInfo();
               priceResult = new PriceResult(estimatedPrice, responseInfo.toString());
            }
            // The task is updated before the callback fires, so the callback already sees the
            // stored result.
            adTaskA.setPriceResult(priceResult);
            ((AdLoadCallbacks)adLoadHolder2.callbacks).onLoadSuccess(adTaskA, priceResult);
            return;
         case 15:
            final AdLoadHolder adLoadHolder3 = (AdLoadHolder)target;
            final AdManagerInterstitialAd adManagerInterstitialAd2 = (AdManagerInterstitialAd)argument;
            final AdTaskB adTaskB = (AdTaskB)adLoadHolder3.task;
            PriceResult priceResult2 = null;
            // Same steps as kind 14, but with AdPriceReaderB and an AdTaskB.
            if (adManagerInterstitialAd2 != null) {
               final Waterfall.Result.EstimatedPrice estimatedPrice = AdPriceReaderB.readEstimatedPrice(adManagerInterstitialAd2,
                     new String[]{"zzc", "zza", "a", "a", "k", "ae"});
               final ResponseInfo responseInfo = adManagerInterstitialAd2.getResponseInfo();
               priceResult2 = new PriceResult(estimatedPrice, responseInfo.toString());
            }
            adTaskB.setPriceResult(priceResult2);
            ((AdLoadCallbacks)adLoadHolder3.callbacks).onLoadSuccess(adTaskB, priceResult2);
            return;
         case 16:
            final AdLoadHolder adLoadHolder4 = (AdLoadHolder)target;
            final AdManagerInterstitialAd adManagerInterstitialAd3 = (AdManagerInterstitialAd)argument;
            final AdTaskC adTaskC2 = (AdTaskC)adLoadHolder4.task;
            PriceResult priceResult3 = null;
            // Same steps as kind 14, but with AdPriceReaderC and an AdTaskC.
            if (adManagerInterstitialAd3 != null) {
               final Waterfall.Result.EstimatedPrice estimatedPrice = AdPriceReaderC.readEstimatedPrice(adManagerInterstitialAd3,
                     new String[]{"zzc", "zza", "a", "a", "k", "ae"});
               final ResponseInfo responseInfo = adManagerInterstitialAd3.getResponseInfo();
               priceResult3 = new PriceResult(estimatedPrice, responseInfo.toString());
            }
            adTaskC2.setPriceResult(priceResult3);
            ((AdLoadCallbacks)adLoadHolder4.callbacks).onLoadSuccess(adTaskC2, priceResult3);
            return;
         case 17:
            final AdLoadHolder adLoadHolder5 = (AdLoadHolder)target;
            final LoadAdError adError2 = (LoadAdError)argument;
            final AdLoadCallbacks callbacks2 = (AdLoadCallbacks)adLoadHolder5.callbacks;
            final AdTaskA adTaskA2 = (AdTaskA)adLoadHolder5.task;
            final AdLoadError loadFailed2 = AdLoadError.LOAD_FAILED;
            callbacks2.onLoadError(adTaskA2, new AdLoadError(loadFailed2, ((AdError)adError2).getCode(), ((AdError)adError2).getMessage()));
            return;
         case 18:
            final AdLoadHolder adLoadHolder6 = (AdLoadHolder)target;
            final LoadAdError adError3 = (LoadAdError)argument;
            final AdLoadCallbacks callbacks3 = (AdLoadCallbacks)adLoadHolder6.callbacks;
            final AdTaskB adTaskB2 = (AdTaskB)adLoadHolder6.task;
            final AdLoadError loadFailed3 = AdLoadError.LOAD_FAILED;
            callbacks3.onLoadError(adTaskB2, new AdLoadError(loadFailed3, ((AdError)adError3).getCode(), ((AdError)adError3).getMessage()));
            return;
         case 19:
            // Kinds 19 to 21 convert the AdValue with a different reader each: 19 uses
            // AdPriceReaderC, 20 uses AdPriceReader and 21 uses AdPriceReaderB.
            final AdRevenueHolderA adRevenueHolderA = (AdRevenueHolderA)target;
            final AdValue adValue = (AdValue)argument;
            adRevenueHolderA.listener.onRevenue(AdPriceReaderC.toRevenue(adValue));
            return;
         case 20:
            final AdRevenueHolderB adRevenueHolderB = (AdRevenueHolderB)target;
            final AdValue adValue2 = (AdValue)argument;
            adRevenueHolderB.listener.onRevenue(AdPriceReader.toRevenue(adValue2));
            return;
         case 21:
            final AdRevenueHolderC adRevenueHolderC = (AdRevenueHolderC)target;
            final AdValue adValue3 = (AdValue)argument;
            adRevenueHolderC.listener.onRevenue(AdPriceReaderB.toRevenue(adValue3));
            return;
         case 22:
            ((com.startapp.sdk.internal.c8)target).b((Boolean)argument);
            return;
         case 23:
            com.ogury.ad.internal.c8.a((String)target, (com.ogury.ad.internal.c8)argument);
            return;
         case 24:
            com.inmobi.media.ci.d((com.inmobi.media.ci)target, (String)argument);
            return;
         case 25:
            ((yads.cn0)target).b((yads.zc2)argument);
            return;
         case 26:
            AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)target, (AppLovinAd)argument);
            return;
         case 27:
            final com.appodeal.ads.s1 adLoader = (com.appodeal.ads.s1)target;
            final LoadingError loadingError = (LoadingError)argument;
            com.appodeal.ads.g callback = (com.appodeal.ads.g)adLoader.a;
            callback.a(loadingError);
            return;
         case 28:
            final com.appodeal.ads.z4 renderer = (com.appodeal.ads.z4)target;
            final com.appodeal.ads.u controller = (com.appodeal.ads.u)argument;
            // Unrendering is done in a fixed order: unschedule the pending task, call the unified
            // ad's onHide, hide the view, cancel any animator, and then pass the view to the
            // static z4 helper.
            try {
               final View view = (View)renderer.g.get();
               // When the renderer no longer refers to a view, nothing is changed and only a debug
               // line is logged.
               if (view == null) {
                  Log.debug("ViewAdRenderer", "UnRender", "skip: no current ad view");
               } else {
                  final com.appodeal.ads.c4 pendingTask = renderer.m_3;
                  // Clearing the field after unscheduling keeps the pending task from firing
                  // against a view that is now hidden.
                  if (pendingTask != null) {
                     com.appodeal.ads.z4.q.removeCallbacks(pendingTask);
                     renderer.m_3 = null;
                  }
                  // Each link from controller to ad to ad object to unified ad may be null, and
                  // onHide runs only when all of them are present.
                  final com.appodeal.ads.f6 ad = (com.appodeal.ads.j5)controller.v;
                  if (ad != null) {
                     final com.appodeal.ads.l3 adObject = (com.appodeal.ads.l3)ad.r;
                     if (adObject != null) {
                        final UnifiedAd unifiedAd = adObject.f;
                        if (unifiedAd != null) {
                           unifiedAd.onHide();
                        }
                     }
                  }
                  // 8 is View.GONE, so the view is hidden and takes no layout space.
                  view.setVisibility(8);
                  final Reference animatorRef = renderer.l;
                  // get() is checked before the cast because the referent may already have been
                  // cleared.
                  if (animatorRef != null && animatorRef.get() != null) {
                     ((Animator)animatorRef.get()).cancel();
                  }
                  com.appodeal.ads.z4.w(view, true, true);
               }
               return;
            } catch (Exception ex) {
               Log.log(ex);
            }
            break;
         // The argument string is passed as the first parameter, together with a fixed reason
         // message.
         default:
            ((MolocoUnityShowCallback)target).onAdShowFailed((String)argument, "Ad cannot be shown as it was not loaded");
      }
   }

   /**
    * Nothing is validated here, so a caller must pair each kind with the target and argument types
    * its branch casts to.
    */
   public DeferredCallbackRunnable(final int kind, final Object target, final Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
}
