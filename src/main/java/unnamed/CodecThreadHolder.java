/*
 * Holds a MediaCodec with its HandlerThread and handler, a started flag, a condition used to wait
 * on the handler thread, and a slot for an error raised elsewhere. A static pool recycles
 * MessageParams objects across holders. waitForFlush drops queued handler work and blocks until
 * the handler thread reopens the condition. throwPendingError rethrows a stored error on the
 * caller's thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecThreadHolder {
    /**
     * Shared by every holder; obtainInstance locks on the deque itself.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final MediaCodec codec;
    public CodecHandler handler;
    public boolean isStarted;
    public final AtomicReference pendingError;
    public final HandlerThread thread;
    public final SignalCondition condition = new SignalCondition(1);

    public CodecThreadHolder(MediaCodec mediaCodec, HandlerThread handlerThread) {
        this.codec = mediaCodec;
        this.thread = handlerThread;
        this.pendingError = new AtomicReference();
    }

    public static MessageParams obtainInstance() {
        MessageParams params;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            // Reuses a pooled instance when one exists and otherwise allocates one. Removing it
            // from the deque gives the caller exclusive use.
            params = !arrayDeque.isEmpty() ? (MessageParams) arrayDeque.removeFirst() : new MessageParams();
        }
        return params;
    }

    public final void waitForFlush() {
        // Before the codec has started there is nothing to flush, so the call returns at once.
        if (this.isStarted) {
            try {
                CodecHandler handler = this.handler;
                // getClass() works as a null check: a null handler throws here before any message
                // is sent.
                handler.getClass();
                handler.removeCallbacksAndMessages(null);
                SignalCondition signal = this.condition;
                synchronized (signal) {
                    // Closing the condition before sending message 3 means the wait below cannot
                    // pass on an earlier open state.
                    signal.isOpen = false;
                }
                CodecHandler handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(3).sendToTarget();
                // block until the handler thread opens the condition again
                synchronized (signal) {
                    while (!signal.isOpen) {
                        signal.wait();
                    }
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the exception passed on, and the method
                // returns without waiting any longer.
                Thread.currentThread().interrupt();
                CoroutineErrors.handleException(e);
            }
        }
    }

    public final void throwPendingError() {
        // getAndSet clears the slot in the same atomic step, so each stored error is thrown at
        // most once.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }
}
