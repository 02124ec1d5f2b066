/*
 * Scheduler backed by a single Android Handler: both the workers from createWorker and the direct
 * tasks post to that handler, so all their work runs on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends SchedulerBase {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final SchedulerWorker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final DisposableHandle scheduleDirect(Runnable runnable) {
        // Runs immediately on the handler; the unit check is kept from the delayed variant.
        if (TimeUnit.NANOSECONDS != null) {
            Handler handler;
            // The ScheduledRunnable wraps the task and also serves as the returned disposable
            // handle.
            ScheduledRunnable scheduled = new ScheduledRunnable(handler = this.handler, runnable);
            // Even with a zero delay the task queues behind messages already pending rather than
            // running inline.
            handler.postDelayed(scheduled, 0L);
            return scheduled;
        }
        NullChecks.fail("unit == null");
        return null;
    }
}
