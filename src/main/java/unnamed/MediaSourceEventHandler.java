/*
 * Load event listener that routes load callbacks to one of two targets, chosen by kind. Kind 0
 * treats the target as a media period loader and the task as a chunk load. Any other kind treats
 * the target as a playback error handler. For kind 0, completion and errors first report a
 * LoadEventInfo built from the response headers and load duration to the loader's event
 * dispatcher, then update the loader. For other kinds, cancellation is ignored, and completion
 * either completes the handler or dispatches an IOException, depending on a flag read under a
 * shared lock.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MediaSourceEventHandler implements LoadEventListener {
    public final int kind;
    public final Object target;

    /**
     * kind picks the branch in every callback. target must be the type that branch casts to, or
     * the callback throws ClassCastException.
     */
    public MediaSourceEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void onLoadDiscarded(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public final void onLoadCanceled(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        switch (this.kind) {
            case 0: {
                ChunkLoadTask chunkLoadTask = (ChunkLoadTask) loadTask;
                ((MediaPeriodLoader) this.target).onLoadFinished(chunkLoadTask, loadDurationMs);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onLoadCompleted(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs) {
        switch (this.kind) {
            case 0: {
                ChunkLoadTask chunkLoadTask = (ChunkLoadTask) loadTask;
                MediaPeriodLoader mediaPeriodLoader = (MediaPeriodLoader) this.target;
                Object sharedState = LoadEventInfo.SHARED_STATE;
                long loadTaskId = chunkLoadTask.loadTaskId;
                LoadResponse response = chunkLoadTask.response;
                Uri uri = response.uri;
                Map headers = response.headers;
                LoadEventInfo loadEventInfo = new LoadEventInfo(headers, loadDurationMs);
                // getClass() makes a null timeline fail with NullPointerException before any event
                // is dispatched.
                mediaPeriodLoader.timeline.getClass();
                mediaPeriodLoader.eventDispatcher.notifyLoadCompleted(loadEventInfo, chunkLoadTask.dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                // The pending offset is the task's offset minus the elapsed time. For example,
                // offset 5000 and elapsed 1200 give 3800. A null offset throws on unboxing.
                mediaPeriodLoader.pendingOffsetUs = (Long) chunkLoadTask.offset - elapsedRealtimeMs;
                // The refresh runs after the new offset is stored, so it sees that value.
                mediaPeriodLoader.refreshState(true);
                return;
            }
            default: {
                PlaybackErrorHandler playbackErrorHandler = (PlaybackErrorHandler) this.target;
                boolean enabled;
                // Only the flag read is guarded by CoroutineTimeous.LOCK. The branch below runs
                // outside the lock, using the value read here.
                synchronized (CoroutineTimeous.LOCK) {
                    enabled = CoroutineTimeous.enabled;
                }
                // With the flag off, completion is turned into a failure: an IOException wrapping
                // a ConcurrentModificationException goes to the error dispatcher, and complete()
                // is not called.
                if (!enabled) {
                    ConcurrentModificationException cause = new ConcurrentModificationException();
                    IOException error = new IOException(cause);
                    playbackErrorHandler.errorDispatcher.dispatch(error);
                } else {
                    playbackErrorHandler.complete();
                }
                return;
            }
        }
    }

    @Override
    public final LoadErrorAction onLoadError(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, IOException iOException, int errorCount) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                ChunkLoadTask chunkLoadTask = (ChunkLoadTask) loadTask;
                MediaPeriodLoader mediaPeriodLoader = (MediaPeriodLoader) obj;
                MediaEventDispatcher eventDispatcher = mediaPeriodLoader.eventDispatcher;
                Object sharedState = LoadEventInfo.SHARED_STATE;
                long loadTaskId = chunkLoadTask.loadTaskId;
                LoadResponse response = chunkLoadTask.response;
                Uri uri = response.uri;
                Map headers = response.headers;
                // Listeners get the error event before handleError runs on the loader.
                eventDispatcher.notifyLoadError(new LoadEventInfo(headers, loadDurationMs), chunkLoadTask.dataType, iOException, true);
                mediaPeriodLoader.timeline.getClass();
                mediaPeriodLoader.handleError(iOException);
                // Both branches return LoadErrorActions.DEFAULT, whatever the error count.
                return LoadErrorActions.DEFAULT;
            }
            default:
                ((PlaybackErrorHandler) obj).errorDispatcher.dispatch(iOException);
                return LoadErrorActions.DEFAULT;
        }
    }
}
