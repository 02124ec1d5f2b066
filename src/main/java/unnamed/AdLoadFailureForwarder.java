/*
 * Interstitial load callback that, on a failed load, passes the error code and the error's string
 * form to the callback of one of two loader types, chosen by kind. Successful loads are ignored.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadFailureForwarder extends InterstitialAdLoadCallback {
    /**
     * 0 selects PrimaryInterstitialLoader and any other value selects SecondaryInterstitialLoader;
     * listener must match that type or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object listener;

    public AdLoadFailureForwarder(Object obj, int i) {
        this.kind = i;
        this.listener = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = this.kind;
        Object obj = this.listener;
        switch (i) {
            case 0:
                // The superclass hook runs before the loader's callback in both branches.
                super.onAdFailedToLoad(loadAdError);
                ((PrimaryInterstitialLoader) obj).callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((SecondaryInterstitialLoader) obj).callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {}
}
