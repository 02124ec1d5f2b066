/*
 * Forwards each value passed to consume, cast to oc, to one of two methods on the bl handler
 * together with the Activity fixed at construction; the constructor's int decides which method.
 */
package unnamed;

import android.app.Activity;

import io.appmetrica.analytics.impl.bl;
import io.appmetrica.analytics.impl.he;
import io.appmetrica.analytics.impl.oc;

public final class ActivityEventConsumer implements he {
    public final int mode;
    public final bl handler;
    public final Activity activity;

    public ActivityEventConsumer(bl handler, Activity activity, int i) {
        this.mode = i;
        this.handler = handler;
        this.activity = activity;
    }

    @Override // io.appmetrica.analytics.impl.he
    public final void consume(Object obj) {
        // Mode 0 calls handler.a; every other value, negatives included, calls handler.b.
        switch (this.mode) {
            case 0:
                this.handler.a(this.activity, (oc) obj);
                break;
            default:
                this.handler.b(this.activity, (oc) obj);
                break;
        }
    }
}
