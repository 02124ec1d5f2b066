/*
 * Subclass of qs5 built from a coroutine context and continuation; its x override returns true for
 * ChildCancelledException without calling r and passes any other throwable to r.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class FlowCollectJob extends qs5 {
    public FlowCollectJob(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public final boolean x(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        return r(th);
    }
}
