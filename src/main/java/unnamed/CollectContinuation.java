/*
 * Continuation that saves a suspended collect call's result and label, and re-enters
 * ModeFlow.collect when it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Object lastValue;
    public final ModeFlow flow;

    public CollectContinuation(ModeFlow modeFlow, Continuation continuation) {
        super(continuation);
        this.flow = modeFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering collect, which lets that call tell a
        // resume from a fresh start.
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
