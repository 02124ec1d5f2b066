/*
 * Runnable that passes a test suite activity and a banner ad view to one of two static helpers,
 * chosen by an integer kind fixed at construction. All three fields are final, so running the same
 * instance again repeats the same call with the same arguments.
 */
package unnamed;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public final class BannerAdRunnable implements Runnable {
    public final int kind;
    public final TestSuiteActivity activity;
    public final LevelPlayBannerAdView bannerView;

    public BannerAdRunnable(TestSuiteActivity testSuiteActivity, LevelPlayBannerAdView levelPlayBannerAdView, int kind) {
        this.kind = kind;
        this.activity = testSuiteActivity;
        this.bannerView = levelPlayBannerAdView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        LevelPlayBannerAdView levelPlayBannerAdView = this.bannerView;
        TestSuiteActivity activity = this.activity;
        // Only kind 0 selects d. Every other value, including negatives, falls through to c.
        switch (kind) {
            case 0:
                com.ironsource.qf.d(activity, levelPlayBannerAdView);
                return;
            default:
                com.ironsource.qf.c(activity, levelPlayBannerAdView);
                return;
        }
    }
}
