/*
 * Continuation frame for PremiumViewModel.updateNotificationCount: on resume it stores the
 * incoming result, sets the sign bit of state, and calls that method again with itself as the
 * continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
   public final PremiumViewModel owner;
   public Object result;
   public int state;

   public ResumeContinuation(PremiumViewModel owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      Object objUpdateNotificationCount = PremiumViewModel.updateNotificationCount(this.owner, null, this);
      return objUpdateNotificationCount;
   }
}
