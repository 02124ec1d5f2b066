/*
 * Adapts three fullscreen ad sources to one load, show and destroy lifecycle, chosen once by the
 * constructor's type: 0 uses a Vungle InterstitialAd, 1 uses an Amazon DTBAdInterstitial, and any
 * other value uses a Vungle RewardedAd. load checks the request values, creates the ad and its
 * listener, and stores them in the shared listener and ad fields. show reads the ad field back and
 * either plays it or reports a show failure, and destroy detaches and clears both fields. Load and
 * show failures all go through the callback's wrapped AdProcessCallback, so callbacks must be
 * FullscreenCallbackWrapper instances or the casts throw.
 */
package unnamed;

import android.text.TextUtils;

import com.amazon.device.ads.DTBAdInterstitial;
import com.vungle.ads.AdConfig;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAd;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

public final class BidAdapter extends FullscreenAdapter {
    /**
     * Fixed at construction, and load, show and destroy all switch on it, so one instance serves a
     * single ad source for its whole life.
     */
    public final int type;
    /**
     * Listener attached to the current ad, kept so destroy can drop it. It is null before a
     * successful load and after destroy.
     */
    public Object listener;
    /**
     * Ad object created by load and read by show. Its runtime class depends on type, and show
     * casts it without checking, so it must match the type.
     */
    public Object ad;

    public BidAdapter(int type) {
        super();
        this.type = type;
    }

    @Override // unnamed.FullscreenAdapter
    public final void load(ContextProvider contextProvider, AdapterCallback adapterCallback, AdapterRequestParams requestParams, final AdRequestHolder adRequestHolder, NetworkAdUnit networkAdUnit) {
        switch (this.type) {
            case 0:
                final FullscreenAdapterCallback callback = (FullscreenAdapterCallback) adapterCallback;
                FullscreenRequestParams params = (FullscreenRequestParams) requestParams;
                String placementId = adRequestHolder.getString("placement_id");
                String markup = adRequestHolder.getString("markup");
                // Both values are required, and placement_id is checked before markup. The first
                // missing one fails the load before any ad object is created, so the ad field
                // keeps its previous value.
                if (TextUtils.isEmpty(placementId)) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processLoadFail(AdapterError.missingParameter("placement_id"));
                    return;
                } else if (TextUtils.isEmpty(markup)) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processLoadFail(AdapterError.missingParameter("markup"));
                    return;
                } else {
                    // The listener is built and attached before load is called, so load results
                    // already reach the callback.
                    this.listener = new VungleFullscreenListener(callback, 1);
                    InterstitialAd mInterstitialAd = new InterstitialAd(contextProvider.getApplicationContext(), placementId, new AdConfig());
                    this.ad = mInterstitialAd;
                    ((InterstitialAd) mInterstitialAd).setAdListener((VungleFullscreenListener) this.listener);
                    ((InterstitialAd) this.ad).load(markup);
                    return;
                }
            case 1:
                FullscreenAdapterCallback callback2 = (FullscreenAdapterCallback) adapterCallback;
                FullscreenRequestParams params2 = (FullscreenRequestParams) requestParams;
                // Amazon values are read through AmazonAdParams, and only bid_info is checked
                // here.
                AmazonAdParams amazonParams = new AmazonAdParams(adRequestHolder);
                if (TextUtils.isEmpty(amazonParams.bidInfo)) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback2).processCallback).processLoadFail(AdapterError.missingParameter("bid_info"));
                    return;
                } else {
                    // Creating the Amazon ad is handed to a CallbackTask posted through JsonMapper
                    // instead of being done inline. load itself never assigns ad for this type, so
                    // show reports a failure while ad is still null.
                    JsonMapper.post(new CallbackTask(this, contextProvider, callback2, amazonParams, 10));
                    return;
                }
            // Any type other than 0 and 1 gets the same validation as type 0, but with a
            // RewardedAd and a VungleRewardedListener.
            default:
                final FullscreenAdapterCallback callback3 = (FullscreenAdapterCallback) adapterCallback;
                FullscreenRequestParams params3 = (FullscreenRequestParams) requestParams;
                String placementId2 = adRequestHolder.getString("placement_id");
                String markup2 = adRequestHolder.getString("markup");
                if (TextUtils.isEmpty(placementId2)) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback3).processCallback).processLoadFail(AdapterError.missingParameter("placement_id"));
                    return;
                } else if (TextUtils.isEmpty(markup2)) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback3).processCallback).processLoadFail(AdapterError.missingParameter("markup"));
                    return;
                } else {
                    this.listener = new VungleRewardedListener(callback3);
                    RewardedAd rewardedAd = new RewardedAd(contextProvider.getApplicationContext(), placementId2, new AdConfig());
                    this.ad = rewardedAd;
                    ((RewardedAd) this.ad).setAdListener((VungleRewardedListener) this.listener);
                    ((RewardedAd) this.ad).load(markup2);
                    return;
                }
        }
    }

    @Override // unnamed.FullscreenAdapter
    public final void destroy() {
        // The listener field is cleared in every branch. For the Vungle ads, the ad is detached
        // from its listener before being dropped, so later SDK events no longer reach the
        // callback.
        switch (this.type) {
            case 0:
                this.listener = null;
                InterstitialAd interstitialAd = (InterstitialAd) this.ad;
                // If load never created an ad, for example because a parameter was missing, there
                // is nothing to detach.
                if (interstitialAd != null) {
                    interstitialAd.setAdListener(null);
                    this.ad = null;
                    return;
                }
                return;
            case 1:
                // The Amazon object is only dereferenced; no method is called on it.
                this.listener = null;
                this.ad = null;
                return;
            default:
                this.listener = null;
                RewardedAd rewardedAd = (RewardedAd) this.ad;
                if (rewardedAd != null) {
                    rewardedAd.setAdListener(null);
                    this.ad = null;
                    return;
                }
                return;
        }
    }

    @Override // unnamed.FullscreenAdapter
    public final void show(ContextProvider contextProvider, FullscreenAdapterCallback callback, RendererConfiguration rendererConfiguration) {
        // show does not re-check the load. It only checks that an ad object exists and, for
        // Vungle, that the SDK reports it playable.
        switch (this.type) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) this.ad;
                if (interstitialAd == null) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processShowFail(AdapterError.withMessage("Vungle interstitial object is null"));
                    return;
                } else if (interstitialAd.canPlayAd()) {
                    ((InterstitialAd) this.ad).play(contextProvider.getApplicationContext());
                    return;
                } else {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processShowFail(AdapterError.withMessage("Can't play Vungle interstitial"));
                    return;
                }
            case 1:
                DTBAdInterstitial dtbAdInterstitial = (DTBAdInterstitial) this.ad;
                // There is no readiness check for Amazon, so a non-null object is shown directly.
                if (dtbAdInterstitial != null) {
                    dtbAdInterstitial.show();
                    return;
                } else {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processShowFail(AdapterError.withMessage("Amazon fullscreen object is null"));
                    return;
                }
            default:
                RewardedAd rewardedAd = (RewardedAd) this.ad;
                if (rewardedAd == null) {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processShowFail(AdapterError.withMessage("Vungle rewarded object is null"));
                    return;
                } else if (rewardedAd.canPlayAd()) {
                    ((RewardedAd) this.ad).play(contextProvider.getApplicationContext());
                    return;
                } else {
                    ((AdProcessCallback) ((FullscreenCallbackWrapper) callback).processCallback).processShowFail(AdapterError.withMessage("Can't play Vungle rewarded"));
                    return;
                }
        }
    }
}
