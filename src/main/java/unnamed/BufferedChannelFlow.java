/*
 * Wraps an upstream flow as a channel flow operator that collects it directly. It can copy itself
 * with a new context, capacity and overflow setting through create.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BufferedChannelFlow extends ChannelFlowOperator {

    public BufferedChannelFlow(Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
        // Mask bits pick defaults: 2 sets the context to CoroutineDispatchers.EMPTY, 4 sets
        // capacity to -3 and 8 sets overflow to SUSPEND. For example, mask 12 keeps the given
        // context but replaces capacity and overflow.
        this((i2 & 4) != 0 ? -3 : i, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow, (i2 & 2) != 0 ? CoroutineDispatchers.EMPTY : coroutineContext, flow);
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new BufferedChannelFlow(i, bufferOverflow, coroutineContext, this.flow);
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    @Override
    public final Object flowCollect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.flow.collect(flowCollector, continuation);
        // The suspension marker is passed through so the caller suspends; a finished collection is
        // reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public BufferedChannelFlow(int i, BufferOverflow bufferOverflow, CoroutineContext coroutineContext, Flow flow) {
        super(i, bufferOverflow, coroutineContext, flow);
    }
}
