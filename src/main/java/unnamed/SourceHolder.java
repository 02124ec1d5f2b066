/*
 * Subclass of AbstractAction that keeps a SourceProvider in a final field.
 */
package unnamed;

public final class SourceHolder extends AbstractAction {

   public final SourceProvider source;

   public SourceHolder(SourceProvider source) {
      this.source = source;
   }
}
