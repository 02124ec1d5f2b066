/*
 * Builds AdMob ad requests. Each request carries the configured request agent and an AdMob network
 * extras bundle, and gets an ad string only when a non-empty one is given.
 */
package unnamed;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public AdConfig adConfig;

    public final AdRequest buildRequest(String adString) {
        // An empty string skips setAdString, so the request is the bare builder output.
        if (adString.isEmpty()) {
            return this.newBuilder().build();
        }
        return this.newBuilder().setAdString(adString).build();
    }

    public final AdRequest.Builder newBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(this.adConfig.requestAgent).addNetworkExtrasBundle(AdMobAdapter.class, MessageUtils.makeBundle("query_info_type", "requester_type_5"));
        return builder;
    }
}
