/*
 * Holds one ls1 delegate, fixed at construction, as an o81 subtype.
 */
package unnamed;

public final class DelegateHolder extends o81 {
    public final ls1 delegate;

    public DelegateHolder(ls1 delegate) {
        this.delegate = delegate;
    }
}
