/*
 * A coroutine continuation that, on resume, stores the result, sets the top bit of label, and
 * calls the owner's onMediaSaved again with null arguments and itself.
 */
package unnamed;

public final class SuspendingCallbackWrapper extends ContinuationBase {

    public Object result;
    public int label;
    public final DownloadMediaWorkerDelegate owner;

    public SuspendingCallbackWrapper(DownloadMediaWorkerDelegate callbackWrapper, ContinuationBase continuation) {
        super(continuation);
        this.owner = callbackWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 marks the call as a resumption, so the state machine in onMediaSaved
        // continues from the label instead of starting over.
        this.label |= 0x80000000;
        return this.owner.onMediaSaved(null, null, null, this);
    }
}
