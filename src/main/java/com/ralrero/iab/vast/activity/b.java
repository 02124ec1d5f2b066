/*
 * Listens for MRAID companion-ad events and forwards them to the VAST view e held in c, whose
 * shared state object s gates what happens. Browser-open requests hand the URL to the view and log
 * nothing. Close and expiry only write log lines. A loaded ad is shown only while s.k is set. Both
 * error callbacks d and h go to the view's i.
 */
package com.ralrero.iab.vast.activity;

import unnamed.AdError2;
import unnamed.MraidInterstitialListener;
import unnamed.Logger;
import unnamed.TrackingEvent;
import unnamed.BrowserOpenParams;
import unnamed.MraidInterstitialAd;

public final class b implements MraidInterstitialListener {
    // Selects which of the two behaviours this listener has.
    public final int b;
    /**
     * The view whose tag, state and handlers each callback uses; it is never replaced after
     * construction.
     */
    public final e c;

    public b(e vastView, int i) {
        this.b = i;
        this.c = vastView;
    }

    @Override
    public void k(String str, BrowserOpenParams browserOpenParams) {
        // The request is marked handled first, then the URL goes to the view's static e with a
        // null first argument.
        browserOpenParams.notifyHandled();
        e.e(this.c, null, str);
    }

    @Override
    public void onClose() {
        String str = this.c.b;
        Logger.d(str, "handleCompanionClose");
        Logger.i(str, "Track Companion Event: %s", TrackingEvent.close);
    }

    @Override
    public void e(MraidInterstitialAd mraidInterstitialAd) {
        e vastView = this.c;
        // When k is clear the loaded ad is ignored; when set, e.l runs on the view before the ad
        // is shown with the view as its host.
        if (vastView.s.k) {
            e.l(vastView);
            mraidInterstitialAd.show(null, vastView, false);
        }
    }

    @Override
    public void j(AdError2 adError2) {
        Logger.d(this.c.b, "handleCompanionExpired - %s", adError2);
    }

    @Override
    public void d(AdError2 adError2) {
        // d and h share this path, so both error kinds reach the view's i unchanged.
        this.c.i(adError2);
    }

    @Override
    public void h(AdError2 adError2) {
        this.c.i(adError2);
    }

    @Override
    public void onShown() {
    }

    public void a(float f, int i, int i2) {
        int kind = this.b;
        VastView$b0 state = this.c.s;
        switch (kind) {
            case 0:
                if (!state.j && state.c != 0.0f) {
                    throw null;
                }
                return;
            default:
                if (!state.i || state.d != 3) {
                    throw null;
                }
                return;
        }
    }
}
