/*
 * Holds saved values and the resume result for TaskRunner.run. On resume it stores the result,
 * sets the sign bit of label while keeping its low bits, and re-enters run with itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public long firstSaved;
    public long secondSaved;
    public TaskState savedState;
    public Object result;
    public int label;
    public final TaskRunner owner;

    public StateMachineContinuation(TaskRunner taskRunner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.run(this.owner, this);
    }
}
