/*
 * Holds the suspended state of a flow emit call, including the saved values, a state label and the
 * collector, so that emit can be called again with this object when the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends BaseContinuation {
    public Object collectedValue;
    public Object result;
    public final CollectingEmitter upstream;
    public int state;
    public int index;
    public FlowCollector collector;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state marks this call as a resumption, so emit continues from
        // the saved label instead of starting fresh.
        this.state |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }

    public FlowCollectContinuation(CollectingEmitter upstream, Continuation continuation) {
        super(continuation);
        this.upstream = upstream;
    }
}
