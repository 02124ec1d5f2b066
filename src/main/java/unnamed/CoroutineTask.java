/*
 * Runs one of four key-based suspend operations chosen by state. State 0 returns the DAO's
 * queryByKey result, 1 hands the key to the download manager's delegate, 2 returns the DAO's
 * deleteByKey result, and any other value looks the key up in the download manager. invoke builds
 * a fresh copy through create and runs it. create keeps the container, key and state, so the copy
 * performs the same operation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineTask extends SuspendLambdaBase implements Function2 {
    public final int state;
    public final AppContainer container;
    public final String key;

    public CoroutineTask(AppContainer appContainer, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.container = appContainer;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                return new CoroutineTask(this.container, this.key, continuation, 0);
            case 1:
                return new CoroutineTask(this.container, this.key, continuation, 1);
            case 2:
                return new CoroutineTask(this.container, this.key, continuation, 2);
            default:
                // Every state outside 0 to 2 is copied as 3, which invokeSuspend handles through
                // its default branch.
                return new CoroutineTask(this.container, this.key, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0:
                // If the resume value carries a failure, it is rethrown before any work runs.
                ResultKt.throwOnFailure(obj);
                return Integer.valueOf(this.container.database.dao().queryByKey(this.key));
            case 1:
                ResultKt.throwOnFailure(obj);
                DownloadManagerImpl manager = (DownloadManagerImpl) this.container.manager;
                manager.delegate.handle(this.key);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Integer.valueOf(this.container.database.dao().deleteByKey(this.key));
            default:
                ResultKt.throwOnFailure(obj);
                return ((DownloadManagerImpl) this.container.manager).find(this.key);
        }
    }
}
