/*
 * Packs a delayed call into a runnable that holds three untyped arguments and a case number. When
 * run executes, it casts the arguments to the types its case expects and then either calls a
 * static helper or does the work inline. Cases 0 to 3 set a task's state field, call load or show,
 * and send any Throwable to logging and a failure callback. Case 9 refreshes a period queue
 * tracker. A wrong argument type for the chosen case shows up as a ClassCastException only when
 * run executes, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.Ok;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.O9;
import com.ironsource.P1;
import com.ironsource.P1$c;
import com.ironsource.V2;
import com.ironsource.V2$a;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;

import io.appmetrica.analytics.impl.J0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.AdProcessCallback;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import net.pubnative.lite.sdk.UserAgentProvider;

import org.json.JSONObject;

/**
 * Runs one of several deferred callbacks, chosen by {@code caseIndex}, on the three stored arguments.
 */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run: values 0 to 28 have their own cases, and any other value falls to
     * the default V2$a.g call.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Nothing is checked here, so the caller must pass the arguments in the order and with the
     * types the chosen case casts them to.
     */
    public SwitchRunnable2(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes caseIndex to 12 and stores the context second and the view third, the reverse of the
     * parameter order; case 12 undoes this swap when it calls MraidPresenterImpl.k.
     */
    public SwitchRunnable2(MraidPresenterImpl mraidPresenterImpl, View view, Context context) {
        this.caseIndex = 12;
        this.first = mraidPresenterImpl;
        this.second = context;
        this.third = view;
    }

    @Override
    public final void run() {
        // Each case returns directly, so no branch falls through to the next.
        switch (this.caseIndex) {
            case 0:
                AdTaskBase adTask = (AdTaskBase) this.first;
                Context loadContext = (Context) this.second;
                AdLoadCallbacks adLoadCallbacks = (AdLoadCallbacks) this.third;
                try {
                    // The state is set to 2 before load starts, so it is already 2 if load throws,
                    // and the catch below does not reset it.
                    adTask.state = 2;
                    adTask.load(loadContext, adLoadCallbacks);
                    return;
                } catch (Throwable loadFailure) {
                    AdLogger.logException(loadFailure);
                    adLoadCallbacks.onLoadFailed(adTask, AdLoadError.create("Exception loading InternalAd object", loadFailure));
                    return;
                }
            case 1:
                AdShowTask adShowTask = (AdShowTask) this.first;
                Activity showActivity = (Activity) this.second;
                AdShowCallbacks adShowCallbacks = (AdShowCallbacks) this.third;
                // The getClass call forces a NullPointerException here when the task is null,
                // before the state write.
                adShowTask.getClass();
                try {
                    // State 4 is written before show, in the same way state 2 is written ahead of
                    // load.
                    adShowTask.state = 4;
                    adShowTask.show(showActivity, adShowCallbacks);
                    return;
                } catch (Throwable showFailure) {
                    AdLogger.logException(showFailure);
                    AdLoadError showError = AdLoadError.create("Exception showing InternalAd object", showFailure);
                    // The show failure does not go through the callbacks interface: the callbacks
                    // must be an AdShowCallbacksAdapter whose processHolder is a ShimmerBuilder
                    // whose target is an AdProcessCallback, or a ClassCastException is thrown from
                    // inside the catch and leaves run.
                    ShimmerBuilder showHolder = (ShimmerBuilder) ((AdShowCallbacksAdapter) adShowCallbacks).processHolder;
                    // Null check on the holder before its target is read.
                    showHolder.getClass();
                    ((AdProcessCallback) showHolder.target).processShowFail(showError);
                    return;
                }
            case 2:
                GamAdLoadTask gamLoadTask = (GamAdLoadTask) this.first;
                Context gamContext = (Context) this.second;
                GamLoadCallbacks gamLoadCallbacks = (GamLoadCallbacks) this.third;
                try {
                    // Same pattern as case 0 for the GAM task: state 2, then load, with any
                    // failure logged.
                    gamLoadTask.state = 2;
                    gamLoadTask.load(gamContext, gamLoadCallbacks);
                    return;
                } catch (Throwable gamLoadFailure) {
                    AdLogger.logException(gamLoadFailure);
                    AdLoadError.create("Exception loading InternalGAM object", gamLoadFailure);
                    // This callback takes no arguments, so the cause of the failure is passed only
                    // to AdLogger.
                    gamLoadCallbacks.onLoadFailed();
                    return;
                }
            case 3:
                GamAdShowTask gamShowTask = (GamAdShowTask) this.first;
                Activity gamActivity = (Activity) this.second;
                GamShowCallbacks gamShowCallbacks = (GamShowCallbacks) this.third;
                try {
                    gamShowTask.state = 4;
                    gamShowTask.show(gamActivity, gamShowCallbacks);
                    return;
                } catch (Throwable gamShowFailure) {
                    AdLogger.logException(gamShowFailure);
                    AdLoadError gamShowError = AdLoadError.create("Exception showing InternalGAM object", gamShowFailure);
                    // As in case 1, the callbacks are cast to an adapter to reach the
                    // AdProcessCallback that receives processShowFail.
                    ShimmerBuilder gamHolder = (ShimmerBuilder) ((GamShowCallbacksAdapter) gamShowCallbacks).processHolder;
                    gamHolder.getClass();
                    ((AdProcessCallback) gamHolder.target).processShowFail(gamShowError);
                    return;
                }
            case 4:
                // Cases 4 through 8 only unpack the three arguments and forward them, in stored
                // order, to a static helper.
                J0.a((J0) this.first, (PluginErrorDetails) this.second, (String) this.third);
                return;
            case 5:
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                return;
            case 6:
                MaxAdViewImpl.m((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a.a_2) this.second,
                        (com.applovin.impl.i) this.third);
                return;
            case 7:
                MaxFullscreenAdImpl.b.c((MaxFullscreenAdImpl.b) this.first, (com.applovin.impl.c3) this.second, (MaxAd) this.third);
                return;
            case 8:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.first, (String) this.second, (MaxError) this.third);
                return;
            case 9:
                // Case 9 rebuilds the period queue on an analytics tracker from a builder of
                // period ids plus the period being read.
                PlayerQueueListener queueListener = (PlayerQueueListener) this.first;
                ImmutableList.Builder queueBuilder = (ImmutableList.Builder) this.second;
                PeriodId readingPeriodId = (PeriodId) this.third;
                PlaybackAnalyticsCollector collector = queueListener.analyticsCollector;
                // build produces the list once, and it is then copied into an ImmutableList for
                // the tracker.
                List queue = queueBuilder.build();
                PeriodQueueTracker tracker = collector.periodQueueTracker;
                PlayerApi player = collector.player;
                // Both getClass calls are null checks on the player and the tracker, made before
                // any field is written.
                player.getClass();
                tracker.getClass();
                tracker.queue = ImmutableList.copyOf(queue);
                // The playing and reading periods change only for a non-empty queue: for queue [A,
                // B] with reading id B, playing becomes A and reading becomes B. For an empty
                // queue both keep their old values while the queue becomes empty.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) queue.get(0);
                    // The reading id is null-checked only when it is about to be stored.
                    readingPeriodId.getClass();
                    tracker.readingPeriod = readingPeriodId;
                }
                // The current player period is computed only when none is set yet, from the
                // player, the new queue, the playing period and the tracker's period.
                if (tracker.currentPlayerPeriod == null) {
                    tracker.currentPlayerPeriod = PeriodQueueTracker.findCurrentPlayerPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
                }
                // Timelines are refreshed last, after the queue and periods are in place, and the
                // player must be a PlayerImpl for this cast.
                tracker.updateTimelines(((PlayerImpl) player).getCurrentTimeline());
                return;
            case 10:
                // Case 10 hands its three arguments to a static helper of the media3 event
                // dispatcher.
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.first,
                        (MediaSourceEventListener) this.second, (MediaLoadData) this.third);
                return;
            case 11:
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher eventDispatcher2 = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.first;
                com.google.android.exoplayer2.source.MediaSourceEventListener mediaSourceEventListener2 = (com.google.android.exoplayer2.source.MediaSourceEventListener) this.second;
                com.google.android.exoplayer2.source.MediaLoadData mediaLoadData2 = (com.google.android.exoplayer2.source.MediaLoadData) this.third;
                // Case 11 does the work inline for the ExoPlayer 2 types: the listener receives
                // the dispatcher's windowIndex and mediaPeriodId along with the load data.
                mediaSourceEventListener2.onDownstreamFormatChanged(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId, mediaLoadData2);
                return;
            case 12:
                // first is the presenter, third the view and second the context, which matches the
                // swapped storage of the three-argument constructor.
                MraidPresenterImpl.k((MraidPresenterImpl) this.first, (View) this.third, (Context) this.second);
                return;
            case 13:
                // Cases 13 to 19 again forward all three arguments unchanged, in stored order.
                NativeAdRepository.s((NativeAdRepository) this.first, (Uri) this.second, (ImageView) this.third);
                return;
            case 14:
                O9.b((com.ironsource.fe) this.first, (InitListener) this.second, (com.ironsource.fe) this.third);
                return;
            case 15:
                O9.c((InitRequest) this.first, (Context) this.second, (InitListener) this.third);
                return;
            case 16:
                Ok.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) this.third);
                return;
            case 17:
                P1$c.b((P1) this.first, (String) this.second, (P1.d) this.third);
                return;
            case 18:
                VideoSurfaceHolder.attachSurface((VideoSurfaceHolder) this.first, (SurfaceView) this.second, (SurfaceListener) this.third);
                return;
            case 19:
                Processor.c((Processor) this.first, (ListenableFuture) this.second, (WorkerWrapper) this.third);
                return;
            case 20:
                RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications = (RewardedAdEventListenerNotifications) this.first;
                // Here the stored order is not the call order: the listener stored second is
                // passed first, and the notifications object stored first is passed second.
                RewardedAdEventListenerNotifications.m((EventListener) this.second, rewardedAdEventListenerNotifications, (Throwable) this.third);
                return;
            case 21:
                // Cases 21 to 28 forward their arguments in stored order.
                SdkProperties.a((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.second, (String) this.third);
                return;
            case 22:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.first, (ImmutableMap) this.second, (Timeline) this.third);
                return;
            case 23:
                SmaatoSdkRepository.h((SmaatoSdkRepository) this.first, (String) this.second, (Consumer) this.third);
                return;
            case 24:
                // Cases 24 and 25 pass a shared result reference, a supplier and a latch or atomic
                // flag to Threads helpers.
                Threads.d((AtomicReference) this.first, (NullableSupplier) this.second, (CountDownLatch) this.third);
                return;
            case 25:
                Threads.b((AtomicReference) this.first, (Supplier) this.second, (AtomicBoolean) this.third);
                return;
            case 26:
                UnityAds.a((IUnityAdsShowListener) this.first, (String) this.second, (Throwable) this.third);
                return;
            case 27:
                UnityAds.c((IUnityAdsLoadListener) this.first, (String) this.second, (Throwable) this.third);
                return;
            case 28:
                UserAgentProvider.a((UserAgentProvider) this.first, (Context) this.second, (SharedPreferences) this.third);
                return;
            // Any caseIndex not listed, including negative values and values above 28, ends here
            // and calls V2$a.g with two views.
            default:
                V2$a.g((V2) this.first, (View) this.second, (View) this.third);
                return;
        }
    }
}
