/*
 * Abstract coroutine-scope base holding a source object; subclasses implement emit, fetch, update
 * and getValue, and the first three take a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopedValue implements CoroutineScope {
    public final Object source;

    public ScopedValue(Object obj) {
        // A null source fails here with a NullPointerException.
        obj.getClass();
        this.source = obj;
    }

    public abstract Object emit(Object obj, Continuation continuationBase);

    public abstract Object getValue();

    public abstract Object fetch(Continuation continuation);

    public abstract Object update(Object obj, Continuation continuation);
}
