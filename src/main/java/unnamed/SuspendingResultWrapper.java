/*
 * A coroutine continuation for ResultProducer.produce. On resume it records the result, flags
 * label with bit 31, and calls produce again with itself.
 */
package unnamed;

public final class SuspendingResultWrapper extends ContinuationBase {

    public Object result;
    public int label;
    public final ResultProducer owner;

    public SuspendingResultWrapper(ResultProducer producer, ContinuationBase continuation) {
        super(continuation);
        this.owner = producer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object e;
        this.result = obj;
        this.label |= 0x80000000;
        e = this.owner.produce(null, this);
        // The suspended marker is passed through untouched. Any finished value is wrapped in a
        // ResultWrapper before it is returned.
        if (e == CoroutineSingletons.COROUTINE_SUSPENDED) return e;
        return new ResultWrapper(e);
    }
}
