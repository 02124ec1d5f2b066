/*
 * SourceWrapperBase subclass that only holds a WrappedItem.
 */
package unnamed;

public final class WrappedSource extends SourceWrapperBase {
    public final WrappedItem wrapped;

    public WrappedSource(WrappedItem wrapped) {
        this.wrapped = wrapped;
    }
}
