/*
 * Cancellation hook that, once cancelled, disposes the disposable held by each child handle in the
 * array given at construction, in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel extends CancelHandlerBase {
    public final ChildHandle[] handles;

    public DisposeHandlersOnCancel(ChildHandle[] childHandleArr) {
        this.handles = childHandleArr;
    }

    @Override
    public final void onCancel(Throwable th) {
        disposeAll();
    }

    /**
     * The loop ends at the first handle whose disposable is still null. The throw null guarantees
     * this even if throwUninitialized returns normally. Handles earlier in the array have already
     * been disposed by then.
     */
    public final void disposeAll() {
        for (ChildHandle childHandle : this.handles) {
            Disposable disposable = childHandle.disposable;
            if (disposable != null) {
                disposable.dispose();
            } else {
                ResultUtils.throwUninitialized("handle");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
