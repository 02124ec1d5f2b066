/*
 * Subclass of BaseSourceHolder2 that keeps a single Source in a final field.
 */
package unnamed;

public final class DelegatingSourceHolder extends BaseSourceHolder2 {

   public final Source source;

   public DelegatingSourceHolder(Source source) {
      this.source = source;
   }
}
