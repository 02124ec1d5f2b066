/*
 * Cancellation callback that forwards its owner job's cancellation cause to a CancellableTask.
 */
package unnamed;

public final class CancelHandler extends CancelHandlerBase {
    public final CancellableTask task;

    public CancelHandler(CancellableTask task) {
        this.task = task;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable th) {
        OwnerJob job = owner();
        CancellableTask task = this.task;
        Throwable cause = task.causeFor(job);
        // A reusable task first offers the cause to its delegate; the task is cancelled only when
        // it is not reusable or the delegate refuses, and only a non-reusable task is then
        // detached.
        if (!task.isReusable() || !((DeferringContinuation) task.delegate).defer(cause)) {
            task.cancel(cause);
            if (!task.isReusable()) {
                task.detach();
            }
        }
    }
}
