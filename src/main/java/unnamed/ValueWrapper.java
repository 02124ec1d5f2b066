/*
 * AbstractAction subclass that only holds a WrappedValue delegate.
 */
package unnamed;

public final class ValueWrapper extends AbstractAction {
    public final WrappedValue delegate;

    public ValueWrapper(WrappedValue delegate) {
        this.delegate = delegate;
    }
}
