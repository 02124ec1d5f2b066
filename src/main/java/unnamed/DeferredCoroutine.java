/*
 * Wraps the coroutine base class as a kotlinx Deferred whose await suspends until the coroutine's
 * result is ready.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Deferred;

public class DeferredCoroutine extends CoroutineBase implements Deferred {
    @Override
    public final Object await(Continuation continuation) {
        // The suspension and the result both come from the base class's awaitResult.
        return awaitResult(continuation);
    }

    public DeferredCoroutine(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
