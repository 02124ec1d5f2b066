/*
 * Runs one of three cancellation reactions on the stored target, chosen by type: cancel a
 * ScheduledFuture, call a user function with the cause, or dispose a handle. toString names the
 * same three cases.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class CancelHandler2 extends CancelHandlerBase {

    public final int type;
    public final Object target;

    public CancelHandler2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void handleCancel(Throwable th) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ScheduledFuture) obj).cancel(false);
                return;
            case 1:
                ((Function1) obj).invoke(th);
                return;
            default:
                ((Disposable) obj).dispose();
                return;
        }
    }

    public final String toString() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ScheduledFuture scheduledFuture = (ScheduledFuture) obj;

                return "CancelFutureOnCancel[" + scheduledFuture + "]";
            case 1:
                Function1 function1 = (Function1) obj;

                // Identifies the handler by the function's simple class name and
                // ObjectUtils.hexAddress of this handler.
                return "CancelHandler.UserSupplied[" + function1.getClass().getSimpleName() + "@" + ObjectUtils.hexAddress(this) + "]";
            default:
                Disposable disposable = (Disposable) obj;

                return "DisposeOnCancel[" + disposable + "]";
        }
    }
}
