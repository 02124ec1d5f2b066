/*
 * Packs a numeric selector and two untyped objects into one instance that can stand in for many
 * unrelated callback interfaces: value suppliers, async runnables, initialization and close
 * listeners, task continuations, future resolvers and listener-set events. Each entry point casts
 * target and payload to the types its branch expects and forwards them, with any argument it
 * receives, to a static helper or a listener method. Where one entry point has several bodies
 * (get, invoke(Object), then), kind picks the branch, so the kind given at construction must match
 * the objects given or the casts throw ClassCastException when the callback fires. The other entry
 * points ignore kind, and all three fields are final.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.ralrero.protobuf.MessageOrBuilder;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.fullscreen.BaseContentController;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.ApiRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.NetworkConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Deferred;

/**
 * Implements both the media3 and the exoplayer2 ListenerSet event interfaces, which is why invoke
 * is overloaded by arity and by FlagSet type.
 */
public final class TypedCallbackDispatcher implements ValueProvider, ApsAsyncUtil.ApsReturnRunnable, ApsInitializationListener,
        AdController.FullscreenAdBridge, ActionCallback, Continuation, CallbackToFutureAdapter.Resolver, ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, WorkItem {
    // Selects which callback body runs for the shared entry points.
    public final int kind;
    /**
     * First object handed to each callback body; its type depends on kind, for example an event
     * time, a config fetch handler or a string tag.
     */
    public final Object target;
    /**
     * Second object handed to each callback body; like target, it is only cast when the callback
     * runs, not when the instance is built.
     */
    public final Object payload;

    /**
     * Stores the three values as given; nothing is checked here, so a mismatched kind and object
     * pair only fails later inside a callback.
     */
    public TypedCallbackDispatcher(int k, Object t, Object p) {
        this.kind = k;
        this.target = t;
        this.payload = p;
    }

    /**
     * Takes the same values in a different order with target typed as String, so callers binding a
     * string tag get a distinct signature; it fills the same fields as the other constructor.
     */
    public TypedCallbackDispatcher(Object p, String t, int k) {
        this.kind = k;
        this.payload = p;
        this.target = t;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Ignores kind: target must be a Deferred, and it is handed with payload and the completer
        // to CoroutineAdapterKt.a, whose return value becomes the resolver's result.
        return CoroutineAdapterKt.a((Deferred) this.target, this.payload, completer);
    }

    @Override
    public Object get() {
        int n = this.kind;
        Object t = this.target;
            Object p = this.payload;
        // Kinds 0 to 6 and 10 have their own cases; any other kind, including 7 to 9 and values
        // above 10, falls to the default branch, which needs a BidMachineAd payload and a String
        // target.
        switch (n) {
            case 0:
                // Example: target "net" with a message payload yields "[net] " followed by
                // whatever ProtoMessageFormatter.shortText returns for that message.
                return String.format("[%s] %s", (String)t, ProtoMessageFormatter.shortText((MessageOrBuilder)p));
            case 1:
                return io.bidmachine.AdRequest.l((NetworkConfig)p, (String)t);
            case 2:
                // A null payload passes the Double cast and is forwarded as null.
                return io.bidmachine.AdRequest.a((String)t, (Double)p);
            case 3:
                return io.bidmachine.AdResponseAdProcessCallback.g((AdProcessListener)t, (AdLoadError)p);
            case 4:
                return AdResponseAdProcessCallback.l((AdProcessListener)t, (AdResponse)p);
            case 5:
                return AdResponseAdProcessCallback.i((AdResponseAdProcessCallback) t, (AdResponse)p);
            case 6:
                // Here the roles are a Throwable target and a URLConnection payload.
                return ApiRequest.a((Throwable)t, (URLConnection)p);
            case 10:
                return io.bidmachine.BidMachine.f((String)t, (List)p);
            default:
                return BidMachineAd.f((BidMachineAd) p, (String)t);
        }
    }

    @Override
    public void invoke(Object obj) {
        int n = this.kind;
            Object p = this.payload;
        Object t = this.target;
        // Kinds 17 to 20, 22 and 24 to 28 have cases; anything else, including 21 and 23, reaches
        // the default branch. The media3 cases delegate to DefaultAnalyticsCollector statics,
        // while the exoplayer2 cases (18, 20, 26, 27) call the listener method directly.
        switch (n) {
            case 17:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime)t, (PlaybackParameters)p, (AnalyticsListener)obj);
                return;
            case 18: {
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)t;
                AudioAttributes audioAttributes = (AudioAttributes)p;
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)obj).onAudioAttributesChanged(eventTime, audioAttributes);
                return;
            }
            case 19:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) t, (Player.Commands) p, (AnalyticsListener)obj);
                return;
            case 20: {
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)t;
                com.google.android.exoplayer2.PlaybackParameters playbackParameters = (com.google.android.exoplayer2.PlaybackParameters)p;
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)obj).onPlaybackParametersChanged(eventTime, playbackParameters);
                return;
            }
            case 22:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) t, (androidx.media3.common.AudioAttributes) p, (AnalyticsListener)obj);
                return;
            case 24:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) t, (Metadata) p, (AnalyticsListener)obj);
                return;
            case 25:
                DefaultAnalyticsCollector.h0((AnalyticsListener.EventTime) t, (Tracks) p, (AnalyticsListener)obj);
                return;
            case 26: {
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)t;
                CueGroup cueGroup = (CueGroup)p;
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)obj).onCues(eventTime, cueGroup);
                return;
            }
            case 27: {
                com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime = (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)t;

                com.google.android.exoplayer2.Player.Commands commands = (com.google.android.exoplayer2.Player.Commands)p;
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)obj).onAvailableCommandsChanged(eventTime, commands);
                return;
            }
            case 28:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) t, (List) p, (AnalyticsListener)obj);
                return;
            default:
                // Handles a load event by recording the loaded format as the pending format for
                // its track type.
                EventSnapshot snapshot = (EventSnapshot)t;
                LoadData loadData = (LoadData)p;
                // The listener must be a MetricsListener; any other PlaybackListener throws
                // ClassCastException here.
                MetricsListener listener = (MetricsListener)((PlaybackListener)obj);
                // Forces a NullPointerException on a null listener before any state is read or
                // changed.
                listener.getClass();

                PeriodId periodId = snapshot.periodId;
                // Events with no period id are dropped and leave every pending format unchanged.
                if (periodId == null) {
                    return;
                } else {
                    io.bidmachine.media3.common.b format = loadData.format;
                    // A null format fails here, before a FormatUpdate is built.
                    format.getClass();
                    FormatUpdate update;
                    int reason = loadData.selectionReason;
                    SessionTracker sessions = listener.sessions;
                    MediaTimeline mediaPeriodId = snapshot.timeline;


                    periodId.getClass();
                    // Combines the format, the selection reason and the session id that sessions
                    // reports for this timeline and period into one update.
                    update =
                            new FormatUpdate(format, reason, sessions.sessionIdFor(mediaPeriodId, periodId), 5);

                    // Routing: 1 goes to audio, 0 or 2 to video, 3 to text, and any other value
                    // returns with the update discarded. For example, trackType 2 overwrites
                    // pendingVideoFormat, so only the latest update per track type is kept.
                    int trackType = loadData.trackType;
                    if (trackType == 1) {
                        listener.pendingAudioFormat = update;
                    } else if (trackType != 0 && trackType != 2) {
                        if (trackType != 3) {
                            return;
                        } else {
                            listener.pendingTextFormat = update;
                        }

                    } else {
                        listener.pendingVideoFormat = update;

                    }


                    return;
                }
        }
    }

    @Override
    public void onAdClosed() {
        // Ignores kind and forwards the controller in target and the listener in payload.
        BaseContentController.a((BaseContentController) this.target, (BaseContentController.ContentListener)this.payload);
    }

    @Override
    public void onInitializationCompleted(ApsInitializationStatus status) {
        // Forwards the init config in target and the listener in payload together with the
        // reported status.
        Aps.b((ApsInitConfig) this.target, (ApsInitializationListener) this.payload, status);
    }

    @Override
    public Object run_2() {
        // Target holds the id string and payload the Context; both are cast only when the runnable
        // executes.
        String adId = (String)this.target;
        return Aps.c((Context) this.payload, adId);
    }

    @Override
    public Object then(Task task) throws Exception {
        // Kind 13 forwards a fetch, 14 records the fetch outcome, and any other kind handles the
        // real-time connection task.
        switch (this.kind) {
            case 13:
                // Passes a fixed 0L with the fetch handler and the custom headers map from
                // payload.
                return ((ConfigFetchHandler) this.target).b(
                        task, 0L, (HashMap<String, String>) this.payload);
            case 14:
                ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.target;

                Date date = (Date) this.payload;

                // Success stores status -1 and the time from payload; a throttling failure stores
                // 2, any other failure stores 1, and a failed task with a null exception writes
                // nothing.
                if (task.isSuccessful()) {
                    ConfigSharedPrefsClient configSharedPrefsClient = configFetchHandler.h;
                    // Each write holds the client's lock b, so edits from other holders of that
                    // lock do not interleave with this one.
                    synchronized (configSharedPrefsClient.b) {
                        configSharedPrefsClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigSharedPrefsClient configSharedPrefsClient = configFetchHandler.h;
                            synchronized (configSharedPrefsClient.b) {
                                configSharedPrefsClient.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigSharedPrefsClient configSharedPrefsClient = configFetchHandler.h;
                            synchronized (configSharedPrefsClient.b) {
                                configSharedPrefsClient.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Returns the same task, so the next continuation sees the original result or
                // failure.
                return task;
            default:
                // Target is the real-time client and payload a task that yields its
                // HttpURLConnection.
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) this.target;
                Task task2 = (Task) this.payload;




                Clock clock = configRealtimeHttpClient.p;
                HttpURLConnection connection = null;

                InputStream inputStream = null;

                InputStream inputStream2 = null;
                // Stays null when no response code was read.
                Integer n = null;
                FirebaseRemoteConfigServerException firebaseRemoteConfigServerException = null;
                try {
                    // Turns a failed task into an IOException, so it goes through the same catch
                    // and backoff path as a connection error.
                    if (!task2.isSuccessful()) {
                        throw new IOException(task2.getException());
                    }
                    // Keeps the connection both in field f and locally; f is read again in finally
                    // for a 403 error body.
                    connection = (configRealtimeHttpClient.f = (HttpURLConnection) task2.getResult());

                    n = configRealtimeHttpClient.f.getResponseCode();
                    // The error stream is fetched before the status check so that finally closes
                    // it whatever the code is.
                    inputStream2 = configRealtimeHttpClient.f.getErrorStream();
                    // Only status 200 sets c to 8, calls q.c with 0 and ConfigSharedPrefsClient.g,
                    // and starts listening for notifications on the open connection.
                    if (n == 200) {
                        inputStream = connection.getInputStream();
                        synchronized (configRealtimeHttpClient) {
                            configRealtimeHttpClient.c = 8;
                        }
                        configRealtimeHttpClient.q.c(0, ConfigSharedPrefsClient.g);

                        configRealtimeHttpClient.g
                                = configRealtimeHttpClient.startAutoFetch(configRealtimeHttpClient.f);
                        configRealtimeHttpClient.g.listenForNotifications();
                    }
                } catch (IOException e) {
                    // While flag e is set, an IOException only sets c to 8; otherwise it is logged
                    // and retry is left to finally.
                    if (configRealtimeHttpClient.e) {
                        synchronized (configRealtimeHttpClient) {
                            configRealtimeHttpClient.c = 8;
                        }
                    } else {
                        Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e);
                    }
                } finally {
                    // The finally block runs on success, on IOException and on unchecked
                    // exceptions alike: it closes both streams and clears b under the client's
                    // lock.
                    configRealtimeHttpClient.closeRealtimeHttpConnection(inputStream, inputStream2);
                    synchronized (configRealtimeHttpClient) {
                        configRealtimeHttpClient.b = false;
                    }
                    // Backoff applies when e is false and either no response code was read or
                    // ConfigRealtimeHttpClient.c accepts the code. Example: a failed task leaves n
                    // null, so with e false the current time goes to g and then a retry is
                    // scheduled.
                    boolean backoffTime =
                            !configRealtimeHttpClient.e
                                    && (n == null || ConfigRealtimeHttpClient.c(n));

                    if (backoffTime) {
                        configRealtimeHttpClient.g(new Date(clock.currentTimeMillis()));
                    }
                    // With e true and n null there is no backoff, yet n == null still schedules a
                    // retry. Only a code of 200, or a code that triggers backoff, retries once a
                    // response was read; other codes report an error instead.
                    if (backoffTime || n == null || n == 200) {
                        configRealtimeHttpClient.retryHttpConnectionWhenBackoffEnds();
                    } else {
                        String errorMessage =
                                String.format(
                                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                        n);
                        // For 403 the generic message is replaced by the text
                        // ConfigRealtimeHttpClient.e reads from the error stream, which works
                        // because f is not cleared until later.
                        if (n == 403) {
                            errorMessage =
                                    ConfigRealtimeHttpClient.e(
                                            configRealtimeHttpClient.f.getErrorStream());
                        }
                        firebaseRemoteConfigServerException =
                                new FirebaseRemoteConfigServerException(
                                        n,
                                        errorMessage,
                                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
                        // The server exception carries the status code and
                        // CONFIG_UPDATE_STREAM_ERROR and goes to f on the client.
                        configRealtimeHttpClient.f(firebaseRemoteConfigServerException);
                    }
                    // Clear out the connection.
                    configRealtimeHttpClient.f = null;
                    // Cleared together with f so no later step reuses the finished connection's
                    // state.
                    configRealtimeHttpClient.g = null;
                }
                // Always completes with a null result; failures are reported through the client,
                // not through this task.
                return Tasks.forResult(null);
        }

    }

    /**
     * Assigns the payload response to the target's field d without a null check.
     */
    @Override
    public void run() {
        ((CampaignCacheClient) this.target).d = (FetchEligibleCampaignsResponse) this.payload;
    }

    /**
     * On the exoplayer2 iteration-finished event, wraps the flag set with the collector's f in an
     * Events object and passes it with the player from payload.
     */
    @Override
    public void invoke(Object obj, FlagSet set) {
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector collector = (com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.target;
        com.google.android.exoplayer2.Player player = (com.google.android.exoplayer2.Player) this.payload;
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj)
                .onEvents(player, new com.google.android.exoplayer2.analytics.AnalyticsListener.Events(set, collector.f));
    }

    /**
     * On the media3 variant, everything goes to DefaultAnalyticsCollector.G, with the collector
     * and the player taken from target and payload.
     */
    @Override
    public void invoke(Object obj, androidx.media3.common.FlagSet set) {
        DefaultAnalyticsCollector.G((DefaultAnalyticsCollector) this.target, (Player) this.payload, (AnalyticsListener) obj, set);
    }
}
