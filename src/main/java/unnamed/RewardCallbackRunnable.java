/*
 * Captures an AppLovinAdRewardListener, an ad and a reward map so that run can invoke one of three
 * static methods on t2 later. The method is picked by kind: 0, 1, or anything else. All three
 * captured values are passed through unchanged.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackRunnable implements Runnable {
    public final int kind;
    public final AppLovinAd ad;
    public final AppLovinAdRewardListener listener;
    /**
     * Handed on as given; this class neither copies nor checks the map.
     */
    public final Map rewards;

    public RewardCallbackRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map map, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.rewards = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Map map = this.rewards;
        AppLovinAd appLovinAd = this.ad;
        AppLovinAdRewardListener appLovinAdRewardListener = this.listener;
        switch (kind) {
            case 0:
                com.applovin.impl.t2.u(appLovinAdRewardListener, appLovinAd, map);
                return;
            case 1:
                com.applovin.impl.t2.k(appLovinAdRewardListener, appLovinAd, map);
                return;
            default:
                com.applovin.impl.t2.G(appLovinAdRewardListener, appLovinAd, map);
                return;
        }
    }
}
