/*
 * Packs an integer kind and two captured objects into one object that implements many
 * single-method callback interfaces, covering media analytics events, track selection, VAST
 * parsing, in-app message storage, fetch and display, ad descriptions and menu clicks. Each
 * interface method casts first and second to the types its branch needs and forwards them, with
 * the call's own argument, to another routine. Methods that switch on kind pick a branch and fall
 * through to a default for any other value. The rest ignore kind, so an instance must be built
 * with the object types its caller expects or a ClassCastException follows. The campaign-fetch
 * branch of apply builds a second instance with kind 28, whose default branch sends the request
 * itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.developers.mobile.targeting.proto.ClientSignalsProto;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.ApiClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.GrpcClient;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;

import io.bidmachine.NetworkAdUnit;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;

import ru.melronia.tiktok.downloader.R;

public final class TaggedDispatcher implements ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, ListenerFlagsCallback, DefaultTrackSelector.TrackInfo.Factory, ThrowingRunnable, TabTitlesLayoutView.OnScrollChangedListener, PopupMenu.OnMenuItemClickListener, StoredValueProvider, NonNullConsumer, FirebaseInAppMessagingDisplay, ValueConsumer, SDKConfigAPiClient.AtomConfigListener, ValueMapper, ValueSupplier {
    /**
     * Selects the branch in accept, apply, create, invoke and run; the other interface methods
     * never read it.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, for example an ImpressionStorageClient for kind 24
     * of apply but a DisplayCallbacksImpl in every branch of run.
     */
    public final Object first;
    /**
     * Like first, its runtime type must match the branch that reads it, since the casts only fail
     * when that method runs.
     */
    public final Object second;

    public TaggedDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores kind and passes the variable name, with first as the expressions runtime provider
     * and second as the error collector, to ExpressionsRuntimeProvider.a, returning its result
     * unchanged.
     */
    public Object get(String name) {
        return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) first, (ErrorCollector) second, name);
    }

    @Override
    public void accept(Object result) {
        // Kinds 19 and 23 pass the parse result to the VAST extension or icon parser helper with
        // the captured builder and list; every other kind is treated as a media event dispatch.
        switch (kind) {
            case 19: {
                Extension.Builder builder = (Extension.Builder) first;
                List list = (List) second;
                ParseResult parseResult = (ParseResult) result;
                ExtensionParser.c(builder, list, parseResult);
                return;
            }
            case 23: {
                Icon.Builder builder = (Icon.Builder) first;
                List list = (List) second;
                ParseResult parseResult = (ParseResult) result;
                IconParser.f(builder, list, parseResult);
                return;
            }
        }
        // Fallback for any kind other than 19 or 23: the argument is the listener, and the
        // dispatcher supplies its window index and media period id alongside the captured load
        // info.
        MediaEventDispatcher dispatcher = (MediaEventDispatcher) first;
        MediaLoadInfo loadInfo = (MediaLoadInfo) second;
        MediaSourceListener listener = (MediaSourceListener) result;
        listener.onMediaEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadInfo);
    }

    @Override
    public Object apply(Object response) {
        // Kinds 24 and 25 rewrite the stored impression list, 26 builds the campaign fetch
        // pipeline, and any other kind, including the 28 created below, sends the fetch request
        // itself.
        switch (kind) {
            case 24: {
                ImpressionStorageClient storageClient = (ImpressionStorageClient) first;
                CampaignImpression impression = (CampaignImpression) second;
                CampaignImpressionList existingImpressions = (CampaignImpressionList) response;
                // The builder starts from the existing list, so earlier seen campaigns are kept
                // and the new impression is appended after them.
                CampaignImpressionList updatedImpressions =
                        CampaignImpressionList.newBuilder(existingImpressions).addAlreadySeenCampaigns(impression).build();

                // The chained result of the write is returned rather than the list, with an
                // ImpressionWriteAction in mode 1 attached after the write; kind 25 uses mode 0
                // for the same step.
                return storageClient.a
                        .write(updatedImpressions)
                        .a(new ImpressionWriteAction(storageClient, updatedImpressions, 1));
            }
            case 25: {
                ImpressionStorageClient storageClient = (ImpressionStorageClient) first;
                HashSet campaignIds = (HashSet) second;
                CampaignImpressionList existingImpressions1 = (CampaignImpressionList) response;

                Logging.logd("Existing impressions: " + existingImpressions1.toString());

                // Starts empty instead of copying, so only impressions kept by the loop survive;
                // for stored campaigns A, B, C and ids {B} the written list is A, C, and an empty
                // id set keeps all three.
                CampaignImpressionList.Builder clearedCampaignImpressionList =
                        CampaignImpressionList.newBuilder();

                for (CampaignImpression impression :
                        existingImpressions1.getAlreadySeenCampaignsList()) {

                    // Matching is by campaign id only, and every stored impression whose id is in
                    // the set is dropped, not just the first.
                    if (!campaignIds.contains(impression.getCampaignId())) {
                        clearedCampaignImpressionList.addAlreadySeenCampaigns(impression);
                    }
                }

                CampaignImpressionList updatedImpressions1 = clearedCampaignImpressionList.build();
                Logging.logd("New cleared impression list: " + updatedImpressions1.toString());

                return storageClient.a
                        .write(updatedImpressions1)
                        .a(new ImpressionWriteAction(storageClient, updatedImpressions1, 0));
            }
            case 26: {
                InAppMessageStreamManager streamManager = (InAppMessageStreamManager) first;
                ChainedResult installationIdSource = (ChainedResult) second;
                CampaignImpressionList existingImpressions2 = (CampaignImpressionList) response;

                // When automatic data collection is off no request is made, and the returned value
                // holds a response whose expiration is 1, the same preset built further down.
                if (!streamManager.n.isAutomaticDataCollectionEnabled()) {
                    Logging.logi(
                            "Automatic data collection is disabled, not attempting campaign "
                                    + "fetch from service.");

                    return Result.of(
                            FetchEligibleCampaignsResponse.newBuilder()
                                    .setExpirationEpochTimestampMillis(1)
                                    .build());
                }

                // The pipeline starts from the installation-id source and maps it through a
                // kind-28 instance carrying the stream manager and the stored impressions, so the
                // mapping step runs the default branch of apply.
                CallbackAdapter initialCallback = new CallbackAdapter(16);
                ChainedResult filtered = new ChainedResult(installationIdSource, initialCallback, 0);
                TaggedDispatcher fetchFunction = new TaggedDispatcher(28, streamManager, existingImpressions2);
                Switch mapped = new Switch(filtered, fetchFunction, 1);

                ValueResult defaultResponse = Result.of(FetchEligibleCampaignsResponse.newBuilder()
                        .setExpirationEpochTimestampMillis(1)
                        .build());

                // Combines the mapped fetch with the preset expiration-1 response in mode 2 of
                // ChainedResult.
                ChainedResult withDefault = new ChainedResult(mapped, defaultResponse, 2);

                // Each ObservedResult below wraps the previous stage with one callback and the
                // shared default action, so callbacks attach in this order: result callback,
                // stream manager, analytics events manager, test device helper, then the final
                // callback.
                CallbackAdapter acceptCallback = new CallbackAdapter(17);
                ResultAction e = ThemeUtils.DEFAULT_ACTION;
                ObservedResult thenAccept = new ObservedResult(withDefault, acceptCallback, e);

                StreamManagerCallback impressionCallback = new StreamManagerCallback(streamManager, 0);
                ObservedResult observes = new ObservedResult(thenAccept, impressionCallback, e);

                AnalyticsEventsManager analyticsEventsManager = streamManager.j;
                // Throws NullPointerException if the field is null, before the callback holding it
                // is created; the test device helper gets the same check.
                Objects.requireNonNull(analyticsEventsManager);
                MultiplexCallback updateCallback = new MultiplexCallback(analyticsEventsManager, 29);

                ObservedResult mappedEvent = new ObservedResult(observes, updateCallback, e);

                TestDeviceHelper testDeviceHelper = streamManager.k;
                Objects.requireNonNull(testDeviceHelper);
                TestDeviceCallback testDeviceCallback = new TestDeviceCallback(testDeviceHelper, 0);
                ObservedResult action = new ObservedResult(mappedEvent, testDeviceCallback, e);

                CallbackAdapter finalCallback = new CallbackAdapter(18);
                // Here the shared action is passed second and the callback third, the reverse of
                // the earlier stages, so each fills the other constructor slot.
                ObservedResult scoped = new ObservedResult(action, e, finalCallback);

                // The finished chain is wrapped in a Switch in mode 2 with an Adapter over
                // EmptyResult, and that Switch is what the caller receives.
                Adapter adapter = new Adapter(EmptyResult.INSTANCE, 1);
                return new Switch(scoped, adapter, 2);
            }
        }

        // Default branch: response is the installation id result, and the request is sent and its
        // response returned on the calling thread.
        InAppMessageStreamManager streamManager = (InAppMessageStreamManager) first;
        CampaignImpressionList campaignImpressionList = (CampaignImpressionList) second;
        InstallationIdResult installationIDResult = (InstallationIdResult) response;

        ApiClient apiClient = streamManager.e;

        // we populate the request with client signals then ask the api client to fetch.
        Logging.logi("Fetching campaigns from service.");

        apiClient.e.install();

        GrpcClient grpcClient = (GrpcClient) apiClient.a.get();

        FirebaseApp firebaseApp = apiClient.b;
        // The project number comes from the GCM sender id in the app's options, and all campaigns
        // already recorded as seen are copied into the request.
        FetchEligibleCampaignsRequest.Builder requestBuilder = FetchEligibleCampaignsRequest.newBuilder()
                .setProjectNumber(firebaseApp.getOptions().getGcmSenderId())
                .addAllAlreadySeenCampaigns(campaignImpressionList.getAlreadySeenCampaignsList());

        // Signals are the SDK level as a decimal string, the default locale's string form such as
        // en_US, and the default time zone id.
        ClientSignalsProto.ClientSignals.Builder clientSignals = ClientSignalsProto.ClientSignals.newBuilder()
                .setPlatformVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setLanguageCode(Locale.getDefault().toString())
                .setTimeZone(TimeZone.getDefault().getID());

        Context context = apiClient.c;

        // Stays null if the package lookup throws; that error is only logged, so the request still
        // goes out without an app version.
        String versionName = null;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Logging.loge("Error finding versionName : " + ex.getMessage());
        }

        // TextUtils.isEmpty is true for both null and an empty string, so in either case the app
        // version field is left unset.
        if (!TextUtils.isEmpty(versionName)) {
            clientSignals.setAppVersion(versionName);
        }

        requestBuilder.setClientSignals(clientSignals.build());

        // The app instance id and its token both come from the installation id result passed in as
        // response.
        ClientAppInfo clientAppInfo = ClientAppInfo.newBuilder()
                .setGmpAppId(firebaseApp.getOptions().getApplicationId())
                .setAppInstanceId(installationIDResult.a())
                .setAppInstanceIdToken(installationIDResult.b().getToken())
                .build();

        requestBuilder.setRequestingClientApp(clientAppInfo);

        FetchEligibleCampaignsResponse response2 = grpcClient.fetchEligibleCampaigns(requestBuilder.build());
        // Keeps the server expiration only if it lies between now plus 60000 ms and now plus
        // 259200000 ms, one minute to three days; otherwise it becomes now plus 86400000 ms, one
        // day. An expiration 30000 ms ahead, for example, is below the lower bound and is replaced
        // by now plus one day.
        if (response2.getExpirationEpochTimestampMillis() < apiClient.d.now() + 60000L
                || response2.getExpirationEpochTimestampMillis() > apiClient.d.now() + 259200000L) {
            response2 = (FetchEligibleCampaignsResponse) response2.toBuilder()
                    .setExpirationEpochTimestampMillis(apiClient.d.now() + 86400000)
                    .build();
        }

        return response2;
    }

    @Override
    public void onIterationFinished(Object r, EventFlags eventListeners) {
        AnalyticsEventCollector attachContext = (AnalyticsEventCollector) first;
        PlayerInstance expressionResolver = (PlayerInstance) second;
        AnalyticsListenerBase action = (AnalyticsListenerBase) r;
        Converters context = new Converters(
                eventListeners,
                attachContext.eventTimes
        );
        ((AnalyticsEventsListener) action).onEvents(expressionResolver, context);
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (kind) {
            case 11:
                return DefaultTrackSelector.d(
                        (DefaultTrackSelector.Parameters) first,
                        (int[]) second,
                        rendererIndex,
                        trackGroup,
                        formatSupport);
        }
        return DefaultTrackSelector.b(
                (DefaultTrackSelector.Parameters) first,
                (String) second,
                rendererIndex,
                trackGroup,
                formatSupport);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks displayCallbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay display = (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) first;
        Activity activity = (Activity) second;

        // If a message is already active or if the app is suppressing messages, log and skip.
        if (display.l != null || display.b.areMessagesSuppressed()) {
            com.google.firebase.inappmessaging.display.internal.Logging.logd("Active FIAM exists. Skipping trigger");
            return;
        }

        // Once l holds this message, any later call is skipped at the check above while l stays
        // non-null; the callbacks are stored in m before c is called with the captured activity.
        display.l = inAppMessage;
        display.m = displayCallbacks;

        display.c(activity);
    }

    @Override
    public Object get() {
        NetworkAdUnit adUnit = (NetworkAdUnit) first;
        GamAdReservation listener = (GamAdReservation) second;
        Object[] args = {
                adUnit
                        .getId(),
                listener
        };
        return String.format(
                "reserveGAMAd (networkAdUnitId - %s, %s)",
                args
        );
    }

    @Override
    public void invoke(Object result) {
        switch (kind) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) second;
                AnalyticsListener listenerX = (AnalyticsListener) result;
                listenerX.onTrackSelectionParametersChanged(eventTime, trackSelectionParameters);
                return;
            }
            case 1: {
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime = (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) first;
                DeviceInfo deviceInfo = (DeviceInfo) second;
                androidx.media3.exoplayer.analytics.AnalyticsListener listener = (androidx.media3.exoplayer.analytics.AnalyticsListener) result;
                DefaultAnalyticsCollector.c0(eventTime, deviceInfo, listener);
                return;
            }
            case 2: {
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) first;
                List cues = (List) second;
                AnalyticsListener listener2 = (AnalyticsListener) result;
                listener2.onCues(eventTime2, cues);
                return;
            }
            case 3: {
                AnalyticsListener.EventTime eventTime3 = (AnalyticsListener.EventTime) first;
                Tracks tracks = (Tracks) second;
                AnalyticsListener listener3 = (AnalyticsListener) result;
                listener3.onTracksChanged(eventTime3, tracks);
                return;
            }
            case 4: {
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime2 = (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) first;
                VideoSize videoSize = (VideoSize) second;
                androidx.media3.exoplayer.analytics.AnalyticsListener listener5 = (androidx.media3.exoplayer.analytics.AnalyticsListener) result;
                DefaultAnalyticsCollector.f(eventTime2, videoSize, listener5);
                return;
            }
            case 5: {
                androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime4 = (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) first;
                CueGroup cueGroup = (CueGroup) second;
                androidx.media3.exoplayer.analytics.AnalyticsListener listener6 = (androidx.media3.exoplayer.analytics.AnalyticsListener) result;
                DefaultAnalyticsCollector.B(eventTime4, cueGroup, listener6);
                return;
            }
            case 6: {
                AnalyticsListener.EventTime eventTime4 = (AnalyticsListener.EventTime) first;
                com.google.android.exoplayer2.DeviceInfo deviceInfo = (com.google.android.exoplayer2.DeviceInfo)second;
                AnalyticsListener listenerX2 = (AnalyticsListener) result;
                listenerX2.onDeviceInfoChanged(eventTime4, deviceInfo);
                return;
            }
            case 7: {
                AnalyticsListener.EventTime eventTime5 = (AnalyticsListener.EventTime) first;
                Metadata metadata = (Metadata) second;
                AnalyticsListener listener7 = (AnalyticsListener) result;
                listener7.onMetadata(eventTime5, metadata);
                return;
            }
            case 8: {
                AnalyticsListener.EventTime eventTime6 = (AnalyticsListener.EventTime) first;
                com.google.android.exoplayer2.video.VideoSize videoSize2 = (com.google.android.exoplayer2.video.VideoSize) second;
                AnalyticsListener listener8 = (AnalyticsListener) result;
                listener8.onVideoSizeChanged(eventTime6, videoSize2);
                // Both the object form and the expanded width, height, rotation and pixel ratio
                // form are called, so a listener overriding either one receives the change.
                listener8.onVideoSizeChanged(eventTime6, videoSize2.width, videoSize2.height, videoSize2.unappliedRotationDegrees, videoSize2.pixelWidthHeightRatio);
                return;
            }
        }
        // Fallback for any kind outside 0 to 8: a media3 track selection parameters change passed
        // through DefaultAnalyticsCollector.r.
        androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime7 = (androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) first;
        androidx.media3.common.TrackSelectionParameters trackSelectionParameters1 =
                (androidx.media3.common.TrackSelectionParameters) second;
        androidx.media3.exoplayer.analytics.AnalyticsListener listener9 =
                (androidx.media3.exoplayer.analytics.AnalyticsListener) result;
        DefaultAnalyticsCollector.r(eventTime7, trackSelectionParameters1, listener9);
    }

    @Override
    public void onAtomValueFetched(Boolean isInitialized) {
        HyBid.a(
                (Application) first,
                (HyBid.InitialisationListener) second,
                isInitialized
        );
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ClickAction function0 = (ClickAction) first;
        DeferredAction function02 = (DeferredAction) second;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.mDelete) {
            function0.invoke();
        } else if (itemId == R.id.mShowThrowable) {
            function02.invoke();
        }
        return true;
    }

    @Override
    public void run() {
        DisplayCallbacksImpl displayCallbacks = (DisplayCallbacksImpl) first;
        switch (kind) {
            case 13: {
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason =
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) second;
                MetricsLoggerClient metricsLoggerClient = displayCallbacks.f;
                InAppMessage inAppMessage1 = displayCallbacks.h;
                // For test messages the metrics logging is skipped, but the listener notification
                // after this block still runs.
                if (!inAppMessage1.getCampaignMetadata().getIsTestMessage()) {
                    // The metric is logged from a success listener on executor g once the
                    // installation id task succeeds; no failure listener is attached here.
                    metricsLoggerClient.c.getId().addOnSuccessListener(metricsLoggerClient.g,
                            new MetricsSuccessListener(metricsLoggerClient, inAppMessage1, inAppMessagingErrorReason, 10));
                }
                metricsLoggerClient.f.displayErrorEncountered(inAppMessage1, inAppMessagingErrorReason);
                return;
            }
            case 14: {
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType inAppMessagingDismissType =
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) second;
                MetricsLoggerClient metricsLoggerClient1 = displayCallbacks.f;
                InAppMessage inAppMessage2 = displayCallbacks.h;
                if (!inAppMessage2.getCampaignMetadata().getIsTestMessage()) {
                    metricsLoggerClient1.c.getId().addOnSuccessListener(metricsLoggerClient1.g,
                            new MetricsSuccessListener(metricsLoggerClient1, inAppMessage2, inAppMessagingDismissType, 11));
                    // Unlike the error branch, dismiss and click also call c with an event name:
                    // "fiam_dismiss" with false here, "fiam_action" with true for clicks.
                    metricsLoggerClient1.c(inAppMessage2, "fiam_dismiss", false);
                }
                metricsLoggerClient1.f.messageDismissed(inAppMessage2);
                return;
            }
            default: {
                Action action = (Action) second;
                MetricsLoggerClient metricsLoggerClient2 = displayCallbacks.f;
                InAppMessage inAppMessage3 = displayCallbacks.h;
                if (!inAppMessage3.getCampaignMetadata().getIsTestMessage()) {
                    metricsLoggerClient2.c.getId().addOnSuccessListener(metricsLoggerClient2.g,
                            new ClickMetricsListener(metricsLoggerClient2, inAppMessage3, 1));
                    metricsLoggerClient2.c(inAppMessage3, "fiam_action", true);
                }
                metricsLoggerClient2.f.messageClicked(inAppMessage3, action);
                return;
            }
        }
    }
}
