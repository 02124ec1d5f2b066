/*
 * Wraps a single WrappedValue as a WrapperBase subtype, adding only the final inner field.
 */
package unnamed;

public final class ReferenceWrapper extends WrapperBase {

public final WrappedValue inner;

public ReferenceWrapper(WrappedValue inner) {
this.inner = inner;
}
}
