/*
 * Future that forwards interrupting cancellation to the CancellableCall it wraps.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class TrackedFuture extends CompletableFuture {
    public final CancellableCall task;

    public TrackedFuture(CancellableCall task) {
        this.task = task;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Without interruption only the future is cancelled, and the task's cancel is not called.
        if (mayInterruptIfRunning) {
            task.cancel();
        }

        return super.cancel(mayInterruptIfRunning);
    }
}
