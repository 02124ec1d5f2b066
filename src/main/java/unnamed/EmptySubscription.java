/*
 * A stateless single-instance subscription with no items: isEmpty is always true, poll always
 * returns null, and cancel, clear and request beyond validation do nothing. complete and error
 * hand it to a subscriber and then immediately send the terminal signal.
 */
package unnamed;

public enum EmptySubscription implements FusedQueueSubscription {
    INSTANCE;

    @Override
    public int requestFusion(int i) {
        // Returns 2 whatever mode the caller asks for.
        return 2;
    }

    @Override
    public void request(long j) {
        SubscriptionValidator.validate(j);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }

    public static void complete(FlowSubscriber subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onComplete();
    }

    public static void error(Throwable th, FlowSubscriber subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onError(th);
    }
}
