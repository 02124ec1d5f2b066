/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * DownloadContext.runSuspending with itself, returning whatever that call returns.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public final DownloadContext owner;
    public Object result;
    public int label;

    public ResumeContinuation2(DownloadContext owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return DownloadContext.runSuspending(this.owner, 0, this);
    }
}
