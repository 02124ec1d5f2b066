/*
 * Turns one of eleven callbacks into a Runnable that carries up to three objects and a boolean,
 * selected by kind. run casts first, second and third to the types each case expects, so callers
 * must pair kind and argument order correctly. A mismatch fails with ClassCastException only when
 * the task runs. The three general constructors differ only in where the boolean sits, and the
 * TpatSender constructor fixes kind 3.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * Its meaning depends on kind: in kind 1 it decides whether the metrics listener joins the
     * player's analytics, and in kind 2 it is passed on to persistEvent.
     */
    public final boolean flag;
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public DispatchRunnable(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Argument order differs from the fields: the request is stored as third and the string as
     * second, which is how case 3 reads them.
     */
    public DispatchRunnable(TpatSender tpatSender, TpatRequest tpatRequest, String str, boolean z) {
        this.kind = 3;
        this.first = tpatSender;
        this.third = tpatRequest;
        this.second = str;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EventServiceImpl.a((EventServiceImpl) this.first, (String) this.second, (Map) this.third, this.flag);
                return;
            case 1: {
                Context context = (Context) this.first;
                boolean flag = this.flag;
                PlayerImpl player = (PlayerImpl) this.second;
                PlayerSession session = (PlayerSession) this.third;
                // When no metrics listener can be created, only a warning is logged and the
                // session's log session id is left as it was.
                MetricsListener metricsListener = MetricsListener.create(context);
                if (metricsListener == null) {
                    Logs.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    if (flag) {
                        PlayerAnalytics analytics = player.analytics;
                        // Registered with the player's analytics only when flag is true; the
                        // session still receives the LogSessionId either way.
                        analytics.listenerSet.add(metricsListener);
                    }
                    LogSessionId logSessionId = metricsListener.getLogSessionId();
                    // The write to the session's holder is made under the session's monitor, so it
                    // is ordered with any other block that locks the same session.
                    synchronized (session) {
                        LogSessionHolder holder = session.logSessionHolder;
                        holder.setLogSessionId(logSessionId);
                    }
                }
                return;
            }
            case 2: {
                SessionReportingCoordinator coordinator = (SessionReportingCoordinator) this.first;
                CrashlyticsReport.Session.Event event = (CrashlyticsReport.Session.Event) this.second;
                EventMetadata metadata = (EventMetadata) this.third;
                boolean flag = this.flag;
                // Logs the step, then calls persistEvent with the event, the metadata's session id
                // and flag unchanged.
                Logger.getLogger().d("disk worker: log non-fatal event to persistence");
                coordinator.b.persistEvent(event, metadata.getSessionId(), flag);
                return;
            }
            case 3:
                TpatSender.a((TpatSender) this.first, (TpatRequest) this.third, (String) this.second, this.flag);
                return;
            case 4:
                // Kinds 4 to 9 pass flag first and then the three objects, cast as listener, ad or
                // view, and error, ad or reward.
                com.applovin.impl.t2.M(this.flag, (MaxAdListener) this.first, (String) this.second, (MaxError) this.third);
                return;
            case 5:
                com.applovin.impl.t2.g(this.flag, (MaxNativeAdListener) this.first, (MaxNativeAdView) this.second, (MaxAd) this.third);
                return;
            case 6:
                com.applovin.impl.t2.o(this.flag, (MaxAdListener) this.first, (MaxAd) this.second, (MaxError) this.third);
                return;
            case 7:
                com.applovin.impl.t2.f(this.flag, (MaxNativeAdListener) this.first, (String) this.second, (MaxError) this.third);
                return;
            case 8:
                com.applovin.impl.t2.L(this.flag, (MaxAdExpirationListener) this.first, (MaxAd) this.second, (MaxAd) this.third);
                return;
            case 9:
                com.applovin.impl.t2.e(this.flag, (MaxRewardedAdListener) this.first, (MaxAd) this.second, (MaxReward) this.third);
                return;
            default:
                // Every kind of 10 or above lands here.
                com.ironsource.sdk.controller.v.r.c((com.ironsource.sdk.controller.v.r) this.first, this.flag, (String) this.second,
                        (String) this.third);
                return;
        }
    }

    /**
     * Same fields as the first constructor, with the boolean taken as the fourth argument.
     */
    public DispatchRunnable(Object first, Object second, Object third, boolean z, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = z;
    }

    /**
     * Variant that takes the boolean first.
     */
    public DispatchRunnable(boolean z, Object first, Object second, Object third, int i) {
        this.kind = i;
        this.flag = z;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
