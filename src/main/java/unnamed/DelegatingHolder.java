/*
 * Holder subclass whose only added state is the HolderSource it delegates to.
 */
package unnamed;

public final class DelegatingHolder extends Holder {
  public final HolderSource delegate;

  public DelegatingHolder(HolderSource delegate) {
    this.delegate = delegate;
  }
}
