/*
 * One adapter object implements many unrelated callback interfaces from player, extractor, ad,
 * in-app messaging, remote config, tab and fragment libraries, and stores one target object and an
 * integer kind. Each callback casts target to the type it expects, then either forwards the event
 * to it or hands it to a listener as the event payload. The kind value only matters in accept,
 * invoke and timeUsToTargetTime, where several interfaces share one method name; every other
 * method ignores it. A method whose cast does not match the stored target throws
 * ClassCastException, so each instance only works through the callbacks its target type fits.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.ImmutableList;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class MultiplexCallback implements DefaultTrackSelector.TrackInfo.Factory, Callback, HyBidAdvertisingId.Listener, Action, BaseDivTabbedCardUi.Input, RequirementsWatcher.Listener, androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener, Observer, ListenerSet.Event, Listener, Continuation, BinarySearchSeeker.SeekTimestampConverter, TimestampConverter, androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, FragmentResultListener, PayloadConsumer, com.chartboost.sdk.impl.vj.b, OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, OnDatabaseResetListener {
    // Selects which callback body runs for methods shared by several interfaces
    public final int kind;
    /**
     * The object that callbacks delegate to or pass on, whose runtime type must match the cast in
     * the branch that kind selects.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of target and kind only fails later, when the
     * callback runs.
     */
    public MultiplexCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void read(long j, Mp4BoxReader mp4BoxReader) {
        // Passes the box position and reader, together with the output list of the stored
        // extractor, on to ByteUtil.consume.
        ByteUtil.consume(j, mp4BoxReader, ((BoxExtractor) this.target).outputs);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 18 displays a triggered in-app message. Any other kind treats the argument as a
        // campaigns fetch response and updates the stored events manager's contextual triggers.
        switch (this.kind) {
            case 18: {
                FirebaseInAppMessaging messaging = (FirebaseInAppMessaging) this.target;
                TriggeredInAppMessage message = (TriggeredInAppMessage) obj;
                // While g is null nothing is shown and the message is dropped. Otherwise the
                // display gets the message content along with display callbacks built from that
                // same content and its triggering event.
                FirebaseInAppMessagingDisplay display = messaging.g;
                if (display != null) {
                    display.displayMessage(message.getInAppMessage(),
                            messaging.b.generateDisplayCallback(message.getInAppMessage(), message.getTriggeringEvent()));
                }
                return;
            }
            default:
                ((AnalyticsEventsManager) this.target).updateContextualTriggers((FetchEligibleCampaignsResponse) obj);
                return;
        }
    }

    @Override
    public final ImmutableList createTrackInfos(int i, MediaTrackGroup group, int[] iArr) {
        TrackSelectorParameters parameters = (TrackSelectorParameters) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.add(new TrackInfoEntry(i, group, i2, parameters, iArr[i2]));
        }
        return builder.build();
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Same job as createTrackInfos, but for the media3 track selector, with the stored
        // parameters passed to its static builder.
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override // com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi.Input
    public final List getTabs() {
        // The stored list is treated as tab data, and DivTabsBinder.a converts it each time tabs
        // are requested.
        return DivTabsBinder.a((ArrayList) this.target);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Here target is the event payload, and obj is each listener that ListenerSet notifies.
        // Kinds 8 to 11 and 13 call the project's own PlayerListener. Kinds 12, 14 and 15 and
        // every other kind use Player.Listener, and any kind not listed is treated as a video size
        // change.
        switch (this.kind) {
            case 8:
                ((PlayerListener) obj).onStateChanged((PlayerState) this.target);
                return;
            case 9:
                ((PlayerListener) obj).onTracksChanged((TrackSelectionInfo) this.target);
                return;
            case 10:
                ((PlayerListener) obj).onCueData((CueData) this.target);
                return;
            // The state is read from the controller's snapshot at the moment each listener is
            // invoked, not when this object was built.
            case 11:
                ((PlayerListener) obj).onStateChanged(((PlaybackController) this.target).snapshot.state);
                return;
            case 12:
                ((Player.Listener) obj).onCues((CueGroup) this.target);
                return;
            case 13:
                ((PlayerListener) obj).onSettingsChanged((PlaybackSettings) this.target);
                return;
            case 14:
                ((Player.Listener) obj).onMetadata((Metadata) this.target);
                return;
            case 15:
                ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) this.target);
                return;
            default:
                ((Player.Listener) obj).onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The stored activity handles the insets through its static helper, and whatever insets
        // that returns go back to the view system.
        return FullscreenAdActivity.a((FullscreenAdActivity) this.target, view, windowInsetsCompat);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The task passed in is ignored. The result comes from the stored task instead, and
        // Task.getResult throws if that task has not completed successfully.
        return (FirebaseRemoteConfigInfo) ((Task) this.target).getResult();
    }

    @Override // net.pubnative.lite.sdk.db.OnDatabaseResetListener
    public final void onDatabaseReset() {
        HyBid.b((Application) this.target);
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // This is the exoplayer2 overload. It forwards the watcher and its requirement flags to
        // the stored manager's method b.
        DownloadManager downloadManager = (DownloadManager) this.target;
        int i2 = DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS;
        downloadManager.b(requirementsWatcher, i);
    }

    @Override // net.pubnative.lite.sdk.utils.HyBidAdvertisingId.Listener
    public final void onHyBidAdvertisingIdFinish(String str, Boolean bool) {
        // The HyBid device info is meant here, not the player DeviceInfo used in invoke. The
        // advertising id and its Boolean flag go to its static helper.
        net.pubnative.lite.sdk.DeviceInfo.a((net.pubnative.lite.sdk.DeviceInfo) this.target, str, bool);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Kind 20 uses the exoplayer2 FLAC metadata and the default kind uses the media3 one. Both
        // map a time in microseconds to a sample number. Kind 21 converts through a sample table.
        switch (this.kind) {
            case 20:
                return ((FlacStreamMetadata) this.target).getSampleNumber(j);
            case 21:
                SampleTable sampleTable = (SampleTable) this.target;
                // The time is scaled from microseconds to timescale units and bounded between 0
                // and lastIndex - 1. For example, with a timescale of 44100, j = 500000 gives
                // 44100 * 500000 / 1000000 = 22050.
                return Mp4Constants.clamp((sampleTable.timescale * j) / 1000000, 0L, sampleTable.lastIndex - 1L);
            default:
                return ((androidx.media3.extractor.FlacStreamMetadata) this.target).getSampleNumber(j);
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // The request key and result bundle go, along with the stored two-argument function, to
        // FragmentKt.a.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override // com.chartboost.sdk.impl.vj.b
    public final void a() {
        // The target here must be of type l, not a FullscreenAdActivity, even though the call goes
        // through that activity's static helper.
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l) this.target);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(androidx.media3.exoplayer.scheduler.RequirementsWatcher requirementsWatcher, int i) {
        // This is the media3 overload. Unlike the exoplayer2 one, it passes the stored manager
        // into a static helper.
        androidx.media3.exoplayer.offline.DownloadManager.a((androidx.media3.exoplayer.offline.DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Looks up the adapter item at the tab's position. A null item is reported through
        // Check.fail and the tab keeps its text. Otherwise the item is unwrapped to its
        // HelpSection, and the section's topic is resolved to a title using the fragment's
        // context, so the fragment must be attached.
        HelpDetailsFragment fragmentThis = (HelpDetailsFragment) this.target;
        ToolbarTitle toolbarTitle = HelpDetailsFragment.superToolbarTitleId;
        ModelItem item = (ModelItem) ((List) ((TabsAdapter) fragmentThis.adapter.getValue()).itemAdapter.items).get(i);
        if (item == null) {
            Check.fail("A normal ModelAdapter does not allow null items.");
        } else {
            tab.setText(ExceptionUtils.resolveTitle(((HelpSection) ((ModelWrapper) item).model).topic, fragmentThis.requireContext()));
        }
    }

    /**
     * Ignores kind and only sets field j on the stored display callbacks to true.
     */
    @Override
    public final void run() {
        ((DisplayCallbacksImpl) this.target).j = true;
    }
}
