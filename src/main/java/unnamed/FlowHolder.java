/*
 * Subclass of AbstractParams that keeps a FlowProvider fixed at construction.
 */
package unnamed;

public final class FlowHolder extends AbstractParams {

   public final FlowProvider provider;

   public FlowHolder(FlowProvider provider) {
      this.provider = provider;
   }
}
