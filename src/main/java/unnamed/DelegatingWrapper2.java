/*
 * Holds a single WrappedItem delegate, fixed at construction, and declares nothing else.
 */
package unnamed;

public final class DelegatingWrapper2 extends WrapperBase {
    public final WrappedItem delegate;

    public DelegatingWrapper2(WrappedItem delegate) {
        this.delegate = delegate;
    }
}
