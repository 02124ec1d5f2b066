/*
 * Adapts a RepositoryPromise to an EventSink: whatever event arrives and whatever kind was given,
 * onEvent ignores the payload and calls resolve on the promise.
 */
package unnamed;

public final class DelegatingConsumer implements EventSink {
    public final int kind;
    public final RepositoryPromise target;

    public DelegatingConsumer(RepositoryPromise promise, int kind) {
        this.kind = kind;
        this.target = promise;
    }

    @Override // unnamed.EventSink
    public final void onEvent(Object obj) {
        int kind = this.kind;
        RepositoryPromise repositoryPromise = this.target;
        switch (kind) {
            case 0:
                repositoryPromise.resolve();
                return;
            default:
                repositoryPromise.resolve();
                return;
        }
    }
}
