/*
 * Continuation whose resume stores the result, sets the top bit of labelBits and re-enters
 * owner.run with itself; its progress lives in state, time and labelBits between calls.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public SavedState state;
    public long time;
    public Object result;
    public final ContinuationOwner owner;
    public int labelBits;

    public OwnerContinuation(ContinuationOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
