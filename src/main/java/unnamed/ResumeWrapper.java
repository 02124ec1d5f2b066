/*
 * Continuation that re-runs CleanupTask.execute with null arguments when it is resumed.
 */
package unnamed;

public final class ResumeWrapper extends ContinuationBase {
    public final CleanupTask owner;
    public Object result;
    public int label;

    public ResumeWrapper(CleanupTask owner, ContinuationBase continub) {
        super(continub);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        Object outcome = owner.execute(null, null, this);
        // The suspension marker must pass through unchanged so that the caller stays suspended;
        // any other outcome is wrapped in a ResultBox.
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return new ResultBox(outcome);
    }
}
