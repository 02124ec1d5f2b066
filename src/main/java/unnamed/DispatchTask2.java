/*
 * One small object serves several unrelated callback interfaces, and each of them reads the same
 * three values: a target, an argument and a long time. The method that runs depends on which
 * interface the caller uses. Only invoke also checks kind, so one class can stand in for several
 * listener events. then hands off to the ConfigFetchHandler target, execute records a call time on
 * an Uploader target, and a and invoke pass the target, argument and time to analytics hooks.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DispatchTask2 implements Continuation, ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, SynchronizationGuard.CriticalSection, com.zmaticoo.sdk.video.exo.util.m, yads.xd1 {
    public final int kind;
    public final Object target;
    public final long time;
    public final Object argument;


    /**
     * Config-fetch form: kind is 0, and the HashMap argument is cast back to a HashMap in then.
     */
    public DispatchTask2(ConfigFetchHandler configFetchHandler, long j, HashMap hashMap) {
        this.kind = 0;
        this.target = configFetchHandler;
        this.time = j;
        this.argument = hashMap;
    }

    @Override
    public void a(Object event) {
        com.zmaticoo.sdk.video.exo.analytics.d.a((com.zmaticoo.sdk.video.exo.analytics.a) target, argument, time, (com.zmaticoo.sdk.video.exo.analytics.b) event);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) target;
        // Adds time to the value of g.getTime() and records the sum for the TransportContext
        // argument.
        uploader.c.recordNextCallTime((TransportContext) argument, uploader.g.getTime() + time);
        return null;
    }

    @Override
    public void invoke(Object event) {
        // Kinds 1 and 2 select the two analytics listener forms; any other kind, 0 included, takes
        // the default branch.
        switch (kind) {
            default:
                yads.xa0.a((yads.re) target, argument, time, (yads.te) event);
                return;
            case 2:
                DefaultAnalyticsCollector.u((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) target, argument, time, (androidx.media3.exoplayer.analytics.AnalyticsListener) event);
                return;
            case 1:
                ((AnalyticsListener) event).onRenderedFirstFrame((AnalyticsListener.EventTime) target, argument, time);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) target;
        return configFetchHandler.b(task, time, (HashMap) argument);
    }

    /**
     * General form; kind must match the target and event types that invoke will cast, or a
     * ClassCastException follows.
     */
    public DispatchTask2(Object target, Object argument, long j, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        time = j;
    }
}
