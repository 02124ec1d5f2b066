/*
 * Wraps one deferred call as a Runnable: an int kind plus five untyped slots, filled by one of
 * five constructors, and run() casts the slots back to the types that kind needs. Most kinds hand
 * the slots straight to a static helper elsewhere. Kinds 3, 4, 10, 11, 13 and the default do the
 * work inline: they build MRAID banner or fullscreen views, show a fullscreen ad, load a BannerAd,
 * capture a ViewHierarchy, or fill identifier fields of two protobuf builders. Some constructors
 * place arguments in slots out of parameter order, so a kind only works with the constructor whose
 * slot layout its case expects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdObject;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.analytics.AppodealAnalytics;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.utils.Log;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.ChartboostError;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdListener;
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter;
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdListener;
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.sb$a;
import com.smaato.sdk.core.ad.AdRequestParams;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.ui.view.WebViewAPI;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.ViewHierarchyEventProcessor;
import io.sentry.protocol.ViewHierarchy;
import io.sentry.protocol.ViewHierarchyNode;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several deferred actions; kind selects the action and the meaning of the five arguments.
public final class DispatchTask implements Runnable {

    /**
     * Picks the branch in run(); 0 to 16 have their own cases, and every other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The five slots have no fixed meaning: each case reads them by position, and the constructor
     * used decides which argument sits where.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixed to kind 10, with each slot holding exactly the type that case 10 casts it to.
     */
    public DispatchTask(com.appodeal.ads.d1 controller, Activity activity, com.appodeal.ads.segments.c segmentController,
                        com.appodeal.ads.f6 requestInfo, com.appodeal.ads.z0 params, com.appodeal.ads.u showOptions) {
        this.kind = 10;
        this.first = activity;
        this.second = segmentController;
        this.third = requestInfo;
        this.fourth = params;
        this.fifth = showOptions;
    }

    /**
     * The string goes to fourth and the latch to fifth, the reverse of their parameter order.
     */
    public DispatchTask(Object view, Object handler, Object histFilter, Object countDownLatch, String strProp, int kind) {
        this.kind = kind;
        this.first = view;
        this.second = handler;
        this.third = histFilter;
        this.fifth = countDownLatch;
        this.fourth = strProp;
    }

    /**
     * Always kind 7: str lands in fourth and str2 in third. Case 7 reads fourth before third, so
     * SmaatoSdkRepository.c receives str, str2, str3 in this constructor's order.
     */
    public DispatchTask(SmaatoSdkRepository smaatoSdkRepository, List list, String str, String str2, String str3) {
        this.kind = 7;
        this.first = smaatoSdkRepository;
        this.second = list;
        this.fourth = str;
        this.third = str2;
        this.fifth = str3;
    }

    /**
     * Stores the String in fourth and shifts third and histFilter down to second and third. Cases
     * 8, 9 and 15 read fourth as their String argument, so their helpers receive arguments in this
     * constructor's order; for kind 8, VungleWebClient.c gets first, second, third, histFilter,
     * callback.
     */
    public DispatchTask(Object first, String second, Object third, Object histFilter, Object callback, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = second;
        this.second = third;
        this.third = histFilter;
        this.fifth = callback;
    }

    @Override
    public final void run() {
        // Forwarding cases only cast and pass the slots on, so a slot holding the wrong type
        // throws ClassCastException here rather than inside the helper.
        switch (kind) {
            case 0:
                AppLovinAdapter.j((AppLovinAdapter) first, (ISBannerSize) second, (BannerSmashListener) third, (String) fourth, (AppLovinAdSize) fifth);
                return;
            case 1:
                DefaultAudioSink.a((AudioTrack) first, (AudioSink.Listener) second, (Handler) third, (AudioSink.AudioTrackConfig) fourth, (ConditionVariable) fifth);
                return;
            case 2:
                MediationServiceImpl.e((MediationServiceImpl) first, (com.applovin.impl.c3) second, (com.applovin.impl.mediation.h) third, (Activity) fourth, (com.applovin.impl.mediation.ads.a.a_2) fifth);
                return;
            case 3:
                MraidAdParams bannerParams = (MraidAdParams) first;
                BannerLoadCallback bannerCallback = (BannerLoadCallback) second;
                MraidBannerAd bannerAd = (MraidBannerAd) third;
                Context context = (Context) fifth;
                String bannerContent = (String) fourth;
                // getClass() serves as a null check: a null callback or content throws
                // NullPointerException before the try, so it is never reported through the
                // callback.
                bannerCallback.getClass();
                bannerContent.getClass();
                try {
                    MraidViewConfig bannerConfig = new MraidViewConfig(1);
                    bannerConfig.baseUrl = bannerParams.baseUrl;
                    bannerConfig.closeDelay = bannerParams.closeDelay;
                    bannerConfig.listener = new MraidBannerListener(bannerCallback, 1);
                    bannerConfig.options = bannerAd.options;
                    MraidView bannerView = new MraidView(context, bannerConfig);
                    // The ad holds the view before load runs; if building the view throws, the
                    // field keeps its earlier value.
                    bannerAd.view = bannerView;
                    bannerView.load(bannerContent);
                    return;
                } catch (Throwable bannerError) {
                    // Any Throwable from building or loading is logged, wrapped in an AdLoadError
                    // with a fixed message, and reported through processLoadFail on the callback's
                    // inner AdProcessCallback. That cast requires the callback to be a
                    // ShimmerBuilder; otherwise a ClassCastException escapes the catch.
                    AdLogger.log(bannerError);
                    AdLoadError bannerLoadError = AdLoadError.create("Exception loading MRAID banner object", bannerError);
                    ((AdProcessCallback) ((ShimmerBuilder) bannerCallback).callback).processLoadFail(bannerLoadError);
                    return;
                }
            case 4:
                MraidFullscreenAd fullscreenAd = (MraidFullscreenAd) first;
                MraidAdParams fullscreenParams = (MraidAdParams) second;
                Context context2 = (Context) third;
                FullscreenLoadCallback fullscreenCallback = (FullscreenLoadCallback) fifth;
                String fullscreenContent = (String) fourth;
                // Same null checks as case 3, here on the callback taken from fifth and the
                // content taken from fourth.
                fullscreenCallback.getClass();
                fullscreenContent.getClass();
                try {
                    MraidFullscreenPresenter presenter = new MraidFullscreenPresenter();
                    MraidViewConfig fullscreenConfig = new MraidViewConfig(2);
                    fullscreenConfig.baseUrl = fullscreenParams.baseUrl;
                    fullscreenConfig.closeDelay = fullscreenParams.closeDelay;
                    fullscreenConfig.skipOffset = fullscreenParams.skipOffset;
                    fullscreenConfig.useNativeClose = fullscreenParams.useNativeClose;
                    AdOptions options = (AdOptions) fullscreenAd.options;
                    fullscreenCallback.getClass();
                    // The presenter receives the context, callback and options through adContext.
                    // The view config then gets the presenter's own listener, rather than one
                    // built around the callback as in case 3.
                    FullscreenAdContext adContext = new FullscreenAdContext();
                    adContext.context = context2;
                    adContext.callback = fullscreenCallback;
                    adContext.options = options;
                    presenter.adContext = adContext;
                    fullscreenConfig.closeStyle = fullscreenParams.closeStyle;
                    fullscreenConfig.countdownStyle = fullscreenParams.countdownStyle;
                    fullscreenConfig.progressStyle = fullscreenParams.progressStyle;
                    fullscreenConfig.loadingStyle = fullscreenParams.loadingStyle;
                    fullscreenConfig.ignoreSafeArea = fullscreenParams.ignoreSafeArea;
                    fullscreenConfig.productLink = fullscreenParams.productLink;
                    fullscreenConfig.adLabel = fullscreenParams.adLabel;
                    fullscreenConfig.options = (AdOptions) fullscreenAd.options;
                    fullscreenConfig.isFullscreen = true;
                    fullscreenConfig.listener = presenter.listener;
                    MraidView fullscreenView = new MraidView(context2, fullscreenConfig);
                    // The view is attached to the presenter, and the presenter to the ad, before
                    // load, so both links exist once loading starts.
                    presenter.view = fullscreenView;
                    fullscreenAd.presenter = presenter;
                    fullscreenView.load(fullscreenContent);
                    return;
                } catch (Throwable fullscreenError) {
                    AdLogger.log(fullscreenError);
                    // Failures follow the same log-and-report path as case 3, with a
                    // fullscreen-specific message.
                    AdLoadError fullscreenLoadError = AdLoadError.create("Exception loading MRAID fullscreen object", fullscreenError);
                    ((AdProcessCallback) ((ShimmerBuilder) fullscreenCallback).callback).processLoadFail(fullscreenLoadError);
                    return;
                }
            case 5:
                SmaatoInterstitialAdapter.a((AdRequestParams) first, (InterstitialSmashListener) second, (SmaatoInterstitialAdapter) third, (String) fourth, (SmaatoInterstitialAdListener) fifth);
                return;
            case 6:
                SmaatoRewardedVideoAdapter.b((AdRequestParams) first, (RewardedVideoSmashListener) second, (SmaatoRewardedVideoAdapter) third, (String) fourth, (SmaatoRewardedVideoAdListener) fifth);
                return;
            case 7:
                SmaatoSdkRepository.c((SmaatoSdkRepository) first, (List) second, (String) fourth, (String) third, (String) fifth);
                return;
            case 8:
                VungleWebClient.c((WebViewAPI.MraidDelegate) first, (String) fourth, (kotlinx.serialization.json.c) second, (VungleWebClient) third, (WebView) fifth);
                return;
            case 9:
                WorkerUpdater.a((WorkManagerImpl) first, (String) fourth, (OperationImpl) second, (Function0) third, (WorkRequest) fifth);
                return;
            case 10:
                Activity activity = (Activity) first;
                com.appodeal.ads.segments.c segmentController = (com.appodeal.ads.segments.c) second;
                com.appodeal.ads.f6 requestInfo = (com.appodeal.ads.f6) third;
                AdObject params = (com.appodeal.ads.z0) fourth;
                com.appodeal.ads.u showOptions = (com.appodeal.ads.u) fifth;
                AudioManager systemService = (AudioManager) activity.getSystemService("audio");
                // With the ringer silent, remember the music volume and mute it while the ad shows
                if (systemService != null && com.appodeal.ads.w4.e && systemService.getStreamVolume(2) == 0) {
                    com.appodeal.ads.w4.f_3 = systemService.getStreamVolume(3);
                    systemService.setStreamVolume(3, 0, 0);
                }
                // Impression bookkeeping runs only when segments.c.e accepts the request's ad
                // type; the volume step above runs regardless.
                if (com.appodeal.ads.segments.c.e(requestInfo.l())) {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject optJSONObject = segmentController.c_3.optJSONObject("impression_interval");
                    // impression_interval.fullscreen is read in seconds and turned into
                    // milliseconds: 30 gives 30000. A missing object or key gives -1 and leaves f
                    // unchanged.
                    long optInt = optJSONObject != null ? optJSONObject.optInt("fullscreen", -1) * 1000 : -1L;
                    if (optInt > 0) {
                        segmentController.f = currentTimeMillis;
                    }
                    // The static j is updated on every pass through this block, whether or not an
                    // interval is configured.
                    com.appodeal.ads.segments.c.j = currentTimeMillis;
                    // Unlike the millisecond stamps above, the value appended to the impression
                    // list is in seconds.
                    long currentTimeMillis2 = System.currentTimeMillis() / 1000;
                    com.appodeal.ads.utils.session.j sessionInfo = segmentController.g.a;
                    if (sessionInfo.f_3.get()) {
                        MutableStateFlow mutableStateFlow = (MutableStateFlow) sessionInfo.i.getValue();
                        Object current;
                        com.appodeal.ads.utils.session.d state;
                        com.appodeal.ads.utils.session.c counters;
                        // Compare-and-set retry loop: it rereads the state and rebuilds it with
                        // counter i raised by one. It repeats until no concurrent writer has
                        // replaced the value in between, so increments are not lost.
                        do {
                            current = mutableStateFlow.getValue();
                            state = (com.appodeal.ads.utils.session.d) current;
                            counters = state.b;
                        } while (!mutableStateFlow.compareAndSet(current, com.appodeal.ads.utils.session.d.a(state, null, com.appodeal.ads.utils.session.c.a(counters, 0L, 0L, 0L, 0L, counters.i + 1, 255), null, 5)));
                    }
                    // The impression list gets the new timestamp and is serialized, then saving is
                    // launched as a coroutine keyed by the segment id, so run() does not wait for
                    // storage. JSON or launch errors are logged, and the show continues.
                    try {
                        JSONArray impressions = segmentController.b();
                        impressions.put(currentTimeMillis2);
                        com.appodeal.ads.storage.m storage = segmentController.h_3;
                        String segmentId = String.valueOf(segmentController.a);
                        String impressionsJson = impressions.toString();
                        com.appodeal.ads.storage.j storageImpl = storage.a;
                        CoroutineLauncher.launch((CoroutineScope) storageImpl.b.getValue(), null, null,
                                new com.appodeal.ads.storage.g(storageImpl, segmentId, impressionsJson, null, 1), 3);
                    } catch (Exception e) {
                        Log.log(e);
                    }
                }
                EnumMap enumMap = com.appodeal.ads.utils.h.a;
                AdType adType = requestInfo.l();
                AdNetwork network = params.b_3;
                // The result of launching a coroutine with this block is stored in the EnumMap
                // under the ad type, replacing any entry saved earlier for the same type.
                final SwitchFunction block = new SwitchFunction(showOptions, requestInfo, params, 5);
                ((AbstractMap) com.appodeal.ads.utils.h.a).put(adType,
                        CoroutineLauncher.launch(com.appodeal.ads.utils.h.b, null, null, new AdsTaskCoroutine(adType, network, block, null, 26), 3));
                // A missing UnifiedAd skips preparation silently. Missing parameters become a show
                // failure on the callback when one exists.
                UnifiedAd unifiedAd = params.f;
                if (unifiedAd != null) {
                    UnifiedAdParams adParams = params.g;
                    if (adParams != null) {
                        unifiedAd.onPrepareToShow(activity, adParams);
                    } else {
                        UnifiedAdCallback unifiedAdCallback = params.h_3;
                        if (unifiedAdCallback != null) {
                            unifiedAdCallback.onAdShowFailed(new ShowError.SdkShowError("unifiedAdParams is null"));
                        }
                    }
                }
                // The event is handed to analytics before the show attempt, whichever way the show
                // then goes.
                final AppodealAnalytics appodealAnalytics = AppodealAnalytics.INSTANCE;
                final SwitchFunction switchFunc2 = new SwitchFunction(requestInfo, params, segmentController, 6);
                appodealAnalytics.internalEvent(switchFunc2);
                // params.f is cast to UnifiedFullscreenAd, so this case only fits fullscreen ads.
                // Showing needs both the ad and its callback, and without a callback nothing is
                // reported.
                UnifiedFullscreenAd unifiedFullscreenAd = (UnifiedFullscreenAd) params.f;
                UnifiedFullscreenAdCallback unifiedFullscreenAdCallback = (UnifiedFullscreenAdCallback) params.h_3;
                if (unifiedFullscreenAd != null && unifiedFullscreenAdCallback != null) {
                    unifiedFullscreenAd.show(activity, unifiedFullscreenAdCallback);
                    return;
                }
                if (unifiedFullscreenAdCallback != null) {
                    unifiedFullscreenAdCallback.onAdShowFailed(new ShowError.SdkShowError("unifiedAd is null"));
                    return;
                }
                return;
            case 11:
                VungleBannerAd vungleBanner = (VungleBannerAd) first;
                BannerLoadCallback vungleCallback = (BannerLoadCallback) second;
                Context context3 = (Context) third;
                VungleAdParams vungleParams = (VungleAdParams) fourth;
                VungleAdSize vungleAdSize = (VungleAdSize) fifth;
                try {
                    // The listener is created and stored before the BannerAd, so it can be
                    // attached right after the ad is built. Load then uses the ad markup from the
                    // parameters.
                    vungleBanner.listener = new VungleBannerListener(vungleCallback, 0);
                    String placementId = vungleParams.placementId;
                    BaseAd vungleAd = new BannerAd(context3, placementId, vungleAdSize);
                    vungleBanner.ad = vungleAd;
                    vungleAd.setAdListener((VungleBannerListener) vungleBanner.listener);
                    BannerAd loadedAd = (BannerAd) vungleBanner.ad;
                    loadedAd.load(vungleParams.adMarkup);
                    return;
                } catch (Throwable vungleError) {
                    AdLogger.log(vungleError);
                    AdLoadError vungleLoadError = AdLoadError.create("Exception loading Vungle banner object", vungleError);
                    // Unlike cases 3 and 4, the callback is null-checked only here inside the
                    // catch; the failure then goes through the same processLoadFail path.
                    ShimmerBuilder loadCallback = (ShimmerBuilder) vungleCallback;
                    loadCallback.getClass();
                    ((AdProcessCallback) loadCallback.callback).processLoadFail(vungleLoadError);
                    return;
                }
            case 12:
                com.applovin.impl.e1.i((com.applovin.impl.e1) first, (View) second, (FrameLayout) third, (ViewTreeObserver) fourth, (LayoutChangeListener) fifth);
                return;
            case 13:
                AtomicReference atomicReference = (AtomicReference) first;
                View view = (View) second;
                List list = (List) third;
                CountDownLatch countDownLatch = (CountDownLatch) fourth;
                ILogger iLogger = (ILogger) fifth;
                try {
                    // The hierarchy's node list starts with capacity one and holds only the root
                    // node made from view.
                    ArrayList arrayList = new ArrayList(1);
                    ViewHierarchy hierarchy = new ViewHierarchy("android_view_system", arrayList);
                    ViewHierarchyNode node = ViewHierarchyEventProcessor.e(view);
                    arrayList.add(node);
                    ViewHierarchyEventProcessor.c(view, node, list);
                    // The result is published before the latch is released, so a thread waiting on
                    // the latch finds it in the reference. On failure the latch is left alone and
                    // the reference stays unset.
                    atomicReference.set(hierarchy);
                    countDownLatch.countDown();
                    return;
                } catch (Throwable hierarchyError) {
                    iLogger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", hierarchyError);
                    return;
                }
            case 14:
                com.applovin.impl.n2.a((com.applovin.impl.n2) first, (Lifecycle) second, (AppLovinAd) third, (ViewGroup) fourth, (Activity) fifth);
                return;
            case 15:
                com.chartboost.sdk.impl.s3.a((com.chartboost.sdk.impl.s3) first, (String) fourth, (String) second, (StartCallback) third, (ChartboostError) fifth);
                return;
            case 16:
                sb$a.c((LevelPlayInitRequest) first, (com.ironsource.de) second, (Context) third, (com.ironsource.i5) fourth, (LevelPlayInitListener) fifth);
                return;
            default:
                DeviceSignals signals = (DeviceSignals) first;
                InitRequest.Builder builder = (InitRequest.Builder) second;
                MaskedSignals.Builder builder2 = (MaskedSignals.Builder) third;
                EncoderFactory encoderFactory = (EncoderFactory) fourth;
                io.bidmachine.o nativeSdkParams = (io.bidmachine.o) fifth;
                // The identifier provider is refreshed from the context before getId reads it for
                // the masked builder.
                AdvertisingIdProvider.update(signals.context);
                builder.setIfa("00000000-0000-0000-0000-000000000000");
                // The identifier is turned into UTF-8 bytes, passed through the encoder, and
                // wrapped as a ByteString.
                builder2.setIfa(ProtobufUtils.toByteString(encoderFactory.encode(CommonUtilsKt.stringToUtf8Bytes(AdvertisingIdProvider.getId(signals.context)))));
                String ifv = (String) nativeSdkParams.n.c;
                // TextUtils.isEmpty treats null and "" alike, so ifv is set on the masked builder
                // only when a non-empty value exists; otherwise the builder's field is left as it
                // was.
                if (!TextUtils.isEmpty(ifv)) {
                    builder2.setIfv(ProtobufUtils.toByteString(encoderFactory.encode(CommonUtilsKt.stringToUtf8Bytes(ifv))));
                    return;
                }
                return;
        }
    }
}
