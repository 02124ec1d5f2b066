/*
 * Continuation that resumes a channel receive and wraps any value it gets in a ReceiveResult.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ChannelImpl channel;

    public RetryContinuation(ChannelImpl channelImpl, ContinuationBase completion) {
        super(completion);
        this.channel = channelImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering receiveInternal.
        this.label |= 0x80000000;
        Object received = this.channel.receiveInternal(null, 0, 0L, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned unchanged so the caller stays suspended; any other
        // return is wrapped.
        if (received == coroutineSingletons) {
            return received;
        }
        return new ReceiveResult(received);
    }
}
