/*
 * Wraps a downstream subscriber and runs side-effect callbacks around each signal before passing
 * it on: the next-item callback before forwarding an item, the error or complete callback before
 * forwarding the terminal signal, and the after-terminate callback once that signal has been
 * delivered. If the item or complete callback throws, the upstream is cancelled and the failure is
 * routed through onError. If the error callback throws, both errors travel together in a
 * CompositeException. The inherited done flag makes the terminal path run at most once. When
 * sourceMode is nonzero the downstream pulls items through poll, and the callbacks run there
 * instead.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ActionSubscriber extends BasicSubscriberBase {
    public final RunnableAction onAfterTerminateAction;
    public final RunnableAction onCompleteAction;
    public final ValueConsumer onErrorAction;
    public final ValueConsumer onNextAction;

    /**
     * The downstream goes to the base class, which supplies done, upstream, queue and sourceMode;
     * the four callbacks are kept for both the push path and poll.
     */
    public ActionSubscriber(EventSubscriber downstream, NextHandler onNext, ErrorHandler onError, EmptyHandler onComplete, EmptyHandler onAfterTerminate) {
        super(downstream);
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public final void onComplete() {
        // A completion that arrives after termination is dropped silently, while a late error goes
        // to the undeliverable-error handler.
        if (this.done) {
            return;
        }
        // The callback runs before done is set, so if it throws, the onError call below still sees
        // done as false and delivers the failure in place of the completion.
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            FatalErrors.rethrowIfFatal(th);
            // Cancelling first stops the upstream from sending anything more once this subscriber
            // has failed.
            this.upstream.cancel();
            onError(th);
            return;
        }
        this.done = true;
        this.downstream.onComplete();
        // The downstream has already terminated here, so a failure in after-terminate can only go
        // to the global undeliverable-error handler.
        try {
            this.onAfterTerminateAction.run();
        } catch (Throwable th) {
            FatalErrors.rethrowIfFatal(th);
            CommonUtils.handleUndeliverableError(th);
        }
    }

    @Override
    public final void onError(Throwable th) {
        EventSubscriber subscriber = this.downstream;
        if (this.done) {
            CommonUtils.handleUndeliverableError(th);
            return;
        }
        // Setting done before the callback means that signals arriving during or after it are
        // ignored, and a second error becomes undeliverable.
        this.done = true;
        notify:
        {
            try {
                this.onErrorAction.accept(th);
            } catch (Throwable th2) {
                FatalErrors.rethrowIfFatal(th2);
                // The downstream receives the original error and the callback's error together,
                // never the callback's error alone.
                subscriber.onError(new CompositeException(th, th2));
                break notify;
            }
            subscriber.onError(th);
        }
        try {
            this.onAfterTerminateAction.run();
        } catch (Throwable th3) {
            FatalErrors.rethrowIfFatal(th3);
            CommonUtils.handleUndeliverableError(th3);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // In pull mode a null item only tells the downstream to call poll, which then runs the
        // next-item callback on the real value.
        if (this.sourceMode != 0) {
            this.downstream.onNext(null);
            return;
        }
        try {
            this.onNextAction.accept(obj);
        } catch (Throwable th) {
            FatalErrors.rethrowIfFatal(th);
            // Cancel before reporting so the failing item is the last one this subscriber accepts.
            this.upstream.cancel();
            onError(th);
            return;
        }
        this.downstream.onNext(obj);
    }

    @Override
    public final Object poll() {
        try {
            ValueConsumer errorAction = this.onErrorAction;
            Object polled;
            try {
                polled = this.queue.poll();
            } catch (Throwable th) {
                FatalErrors.rethrowIfFatal(th);
                try {
                    errorAction.accept(th);
                } catch (Throwable th2) {
                    throw new CompositeException(th, th2);
                }
                TerminationMarker terminated = ExceptionTerminator.TERMINATED;
                if (th instanceof Exception) {
                    throw (Exception) th;
                }
                throw th;
            }
            RunnableAction afterTerminate = this.onAfterTerminateAction;
            if (polled != null) {
                try {
                    this.onNextAction.accept(polled);
                } catch (Throwable th) {
                    // The after-terminate callback in the finally block runs whether the error
                    // callback succeeds or throws.
                    try {
                        FatalErrors.rethrowIfFatal(th);
                        try {
                            errorAction.accept(th);
                        } catch (Throwable th2) {
                            throw new CompositeException(th, th2);
                        }
                        TerminationMarker terminated = ExceptionTerminator.TERMINATED;
                        if (th instanceof Exception) {
                            throw (Exception) th;
                        }
                        throw th;
                    } finally {
                        afterTerminate.run();
                    }
                }
                // After-terminate also runs after each successful item callback, not only at
                // termination.
                afterTerminate.run();
                return polled;
            }
            // A null value with sourceMode 1 means the queue is exhausted, so the complete and
            // after-terminate callbacks run here.
            if (this.sourceMode == 1) {
                this.onCompleteAction.run();
                afterTerminate.run();
            }
            return polled;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable, checked or not, propagates
        // unwrapped; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
