/*
 * Forwards values to a downstream subscriber only while requested demand remains, and lowers that
 * demand by one after each delivery. When no demand is left, the integer strategy decides whether
 * the value is dropped or turned into an error.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;

public final class BackpressureSubscriber extends BaseEmitter {
   public final int strategy;

   private void drain() {
   }

   public BackpressureSubscriber(DownstreamSubscriber downstream, int strategy) {
      super(downstream);
      this.strategy = strategy;
   }

   @Override
   public final void onNext(Object value) {
      // Once disposed, incoming values are ignored silently.
      if (serial.isDisposed()) {
         return;
      }

      if (value != null) {
         // get() holds the outstanding request count, and zero means no demand.
         if (get() != 0L) {
            downstream.onNext(value);
            BackpressureUtils.produced(this, 1L);
         } else {
            // strategy 0 drops the value, the others fail
            switch(strategy) {
            case 0:
               break;
            default:
               signalError(new MissingBackpressureException("create: could not emit value due to lack of requests"));
               break;
            }
         }

      } else {
         // A null value becomes an error signal and is never forwarded.
         signalError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      }
   }
}
