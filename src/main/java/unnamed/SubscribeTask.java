/*
 * Turns a checked action, a callable or a forwarding handler into a completion source, choosing
 * the case from kind at subscription time.
 */
package unnamed;

public final class SubscribeTask extends CompletionSource {
   public final int kind;
   public final Object source;

   public SubscribeTask(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void subscribeActual(CompletionObserver observer) {
      int kind = this.kind;
      Object src = this.source;
      switch(kind) {
      case 0:
         ActionHandle actionHandle = new ActionHandle(ThemeUtils.EMPTY_RUNNABLE);
         // The observer gets the handle before the action runs, so it can cancel mid-run. A
         // cancelled handle then suppresses onComplete and reroutes errors.
         observer.onSubscribe(actionHandle);

         try {
        	 CheckedAction action = (CheckedAction)src;
        	 action.run();
         } catch (Throwable e) {
            // Fatal errors are rethrown first. Other errors go to onError, or to the
            // undeliverable-error handler when already cancelled, and the break skips onComplete.
            FatalErrors.throwIfFatal(e);
            if (actionHandle.isCancelled()) {
               CommonUtils.handleUndeliverableError(e);
            } else {
               observer.onError(e);
            }
            break;
         }

         if (!actionHandle.isCancelled()) {
            observer.onComplete();
         }
         break;
      case 1:
         ActionHandle callHandle = new ActionHandle(ThemeUtils.EMPTY_RUNNABLE);
         observer.onSubscribe(callHandle);

         try {
            ThrowingCallable callable = (ThrowingCallable)src;
            // The callable's return value is discarded; only success or failure matters.
            callable.call();
         } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            if (callHandle.isCancelled()) {
               CommonUtils.handleUndeliverableError(e);
            } else {
               observer.onError(e);
            }
            break;
         }

         if (!callHandle.isCancelled()) {
            observer.onComplete();
         }
         break;
      default:
         ForwardingRequestHandler handler = (ForwardingRequestHandler)src;
         // Any other kind passes the subscription on to the handler, wrapping the observer
         // together with this task.
         handler.subscribe(new ForwardingObserver(this, observer));
      }

   }
}
