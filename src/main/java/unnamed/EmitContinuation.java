/*
 * Carries the suspended state of the owner's emit and re-enters emit with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final IndexedFlowCollector owner;

   public EmitContinuation(IndexedFlowCollector owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags the call below as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
