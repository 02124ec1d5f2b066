/*
 * Subclass of BaseFlowHolder2 that keeps a single Flow in a final field.
 */
package unnamed;

public final class DelegatingFlowHolder extends BaseFlowHolder2 {

   public final Flow flow;

   public DelegatingFlowHolder(Flow flow) {
      this.flow = flow;
   }
}
