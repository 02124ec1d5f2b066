/*
 * Maps each upstream item to a publisher and subscribes to those publishers one after another,
 * passing their items downstream. drain() takes the next item from the queue only while no inner
 * publisher is active, so at most one runs at a time. The base's atomic value guards emission:
 * onNext swaps it from 0 to 1 and back. An error path that finds it nonzero leaves the emitting
 * thread to deliver the terminal error. An error from upstream, an inner publisher, the mapper or
 * a poll cancels the other side and ends the stream.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapSubscriber extends ConcatMapBase {
    public final DownstreamSubscriber downstream;
    /**
     * Work-in-progress count that lets only one thread run the drain loop; extra drain calls just
     * bump it, so the loop makes another pass.
     */
    public final AtomicInteger wip;

    public FlatMapSubscriber(DownstreamSubscriber downstream, MapperFunction mapper, int prefetch) {
        super(mapper, prefetch);
        this.downstream = downstream;
        this.wip = new AtomicInteger();
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.inner.cancel();
            this.upstream.cancel();
        }
    }

    @Override
    public final void drain() {
        // Only the caller that raises the count from 0 runs the loop; each pass decrements once,
        // and the loop exits when the count returns to 0.
        if (this.wip.getAndIncrement() == 0) {
            while (!this.cancelled) {
                if (!this.active) {
                    boolean done = this.done;
                    Object obj;
                    try {
                        obj = this.queue.poll();
                    } catch (Throwable e) {
                        // throwIfFatal rethrows fatal errors; other errors are recorded and sent
                        // downstream as the terminal error.
                        FatalErrors.throwIfFatal(e);
                        this.upstream.cancel();
                        ErrorCollectors.addError(this.errors, e);
                        this.downstream.onError(ErrorCollectors.terminate(this.errors));
                        return;
                    }
                    boolean empty = obj == null;
                    // Completion waits until upstream is done and the queue is empty, so every
                    // queued item is mapped first.
                    if (done && empty) {
                        this.downstream.onComplete();
                        return;
                    }
                    if (!empty) {
                        PublisherSource publisher;
                        try {
                            Object mapped = this.mapper.apply(obj);
                            Preconditions.requireNonNull(mapped, "The mapper returned a null Publisher");
                            publisher = (PublisherSource) mapped;
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            this.upstream.cancel();
                            ErrorCollectors.addError(this.errors, e);
                            this.downstream.onError(ErrorCollectors.terminate(this.errors));
                            return;
                        }
                        // Replenishes upstream in batches: with a limit of 3, the third consumed
                        // item triggers request(3) and resets the count. Source mode 1 skips this.
                        if (this.sourceMode != 1) {
                            int consumed = this.consumed + 1;
                            if (consumed == this.limit) {
                                this.consumed = 0;
                                this.upstream.request(consumed);
                            } else {
                                this.consumed = consumed;
                            }
                        }
                        // A Callable publisher yields a single value that is used without
                        // subscribing.
                        if (publisher instanceof Callable) {
                            Object value;
                            try {
                                value = ((Callable) publisher).call();
                            } catch (Throwable e) {
                                FatalErrors.throwIfFatal(e);
                                this.upstream.cancel();
                                ErrorCollectors.addError(this.errors, e);
                                this.downstream.onError(ErrorCollectors.terminate(this.errors));
                                return;
                            }
                            // A null value means the source was empty, and the loop moves on to
                            // the next queued item.
                            if (value == null) {
                                continue;
                            }
                            // With unbounded demand the value goes straight downstream under the
                            // emission guard. Otherwise a scalar subscription delivers it through
                            // inner, so outstanding requests are honoured.
                            if (this.inner.unbounded) {
                                if (get() == 0 && compareAndSet(0, 1)) {
                                    this.downstream.onNext(value);
                                    // Failing to swap back means an error arrived during onNext,
                                    // so it is delivered here.
                                    if (!compareAndSet(1, 0)) {
                                        this.downstream.onError(ErrorCollectors.terminate(this.errors));
                                        return;
                                    }
                                }
                                continue;
                            }
                            this.active = true;
                            this.inner.setSubscription(new ScalarSubscription(this.inner, value));
                        } else {
                            this.active = true;
                            publisher.subscribe(this.inner);
                        }
                    }
                }
                if (this.wip.decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onInnerError(Throwable e) {
        ErrorCollector errors = this.errors;
        // addError returns false once errors are already terminal; the throwable then goes to the
        // global undeliverable handler.
        if (ErrorCollectors.addError(errors, e)) {
            this.upstream.cancel();
            // A nonzero value means onNext is running; that thread delivers the error when its
            // swap back fails.
            if (getAndIncrement() == 0) {
                this.downstream.onError(ErrorCollectors.terminate(errors));
                return;
            }
            return;
        }
        CommonUtils.handleUndeliverableError(e);
    }

    @Override
    public final void onInnerNext(Object obj) {
        if (get() == 0 && compareAndSet(0, 1)) {
            DownstreamSubscriber downstream = this.downstream;
            downstream.onNext(obj);
            if (!compareAndSet(1, 0)) {
                downstream.onError(ErrorCollectors.terminate(this.errors));
            }
        }
    }

    @Override
    public final void onInnerSubscribe() {
        this.downstream.onSubscribe(this);
    }

    @Override
    public final void onError(Throwable e) {
        ErrorCollector errors = this.errors;
        if (ErrorCollectors.addError(errors, e)) {
            this.inner.cancel();
            if (getAndIncrement() == 0) {
                this.downstream.onError(ErrorCollectors.terminate(errors));
                return;
            }
            return;
        }
        CommonUtils.handleUndeliverableError(e);
    }

    @Override
    public final void request(long n) {
        // Downstream demand goes to inner, which serves it from the current inner publisher.
        this.inner.request(n);
    }
}
