/*
 * Runnable that reports one fixed event to a state callback, chosen by an id given at
 * construction.
 */
package unnamed;

public final class CallbackNotifier implements Runnable {
   public final StateCallback callback;
   public final int id;

   public CallbackNotifier(StateCallback cb, int id) {
      this.id = id;
      this.callback = cb;
   }

   @Override
   public final void run() {
      int id = this.id;
      StateCallback cb = this.callback;
      // Id 0 reports true, id 1 reports false, and any other id reports completion.
      switch (id) {
         case 0:
            cb.onStateChanged(true);
            break;
         case 1:
            cb.onStateChanged(false);
            break;
         default:
            cb.onComplete();
      }
   }
}
