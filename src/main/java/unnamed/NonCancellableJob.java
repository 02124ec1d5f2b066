/*
 * A Job that is always active and can never be cancelled or finished. cancel does nothing, start
 * returns false, and it has no children. Attaching a child or a handler returns the shared
 * NoOpHandle, so any handler passed in is never invoked. R and w throw because there is no
 * completion or cancellation to wait for or report.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class NonCancellableJob extends ContextElementBase implements Job {
    /**
     * Single shared instance, registered under CoroutineKeys.JOB so it takes the job slot of a
     * coroutine context.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(CoroutineKeys.JOB);

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final boolean P() {
        return false;
    }

    @Override
    public final Object R(ContinuationBase continuation) {
        // Every call throws, since this job never completes.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final ChildAttachment X(CoroutineJob child) {
        return NoOpHandle.INSTANCE;
    }

    /**
     * Ignored, so isActive stays true and isCancelled stays false after any call.
     */
    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final ElementSequence getChildren() {
        return EmptySequence.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Disposable k(Function1 function1) {
        return NoOpHandle.INSTANCE;
    }

    /**
     * Both flags and the function are ignored, so this returns the same no-op handle as k.
     */
    @Override
    public final Disposable s(boolean z, boolean z2, Function1 function1) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final CancellationException w() {
        // Throws on every call, because a job that is always active has no cancellation cause.
        throw new IllegalStateException("This job is always active");
    }
}
