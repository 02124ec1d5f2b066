/*
 * Runs tasks on a single-thread scheduled pool and tracks disposal with a volatile flag. When
 * pooling is enabled and the pool is a ScheduledThreadPoolExecutor, the pool is registered in
 * SchedulerPools.pools. schedule() forwards to scheduleTracked without a tracker.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutor extends Scheduler {
    public final ScheduledExecutorService executor;
    public volatile boolean isDisposed;

    public ScheduledExecutor(ThreadFactory threadFactory) {
        Object poolExecutor;
        boolean purgeEnabled = SchedulerPools.enabled;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        if (SchedulerPools.enabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            poolExecutor = newScheduledThreadPool;
        } else {
            poolExecutor = null;
        }
        if (poolExecutor != null) {
            SchedulerPools.pools.put((ScheduledThreadPoolExecutor) poolExecutor, newScheduledThreadPool);
        }
        this.executor = newScheduledThreadPool;
    }

    /**
     * If the tracker refuses the runnable, it is returned unsubmitted. If the pool rejects it, for
     * example after shutdownNow, it is removed from the tracker, the error goes to the
     * undeliverable handler, and the runnable is still returned.
     */
    public final ScheduledRunnable scheduleTracked(Runnable runnable, TimeUnit timeUnit, TaskTracker taskTracker) {
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, taskTracker);
        if (taskTracker != null) {
            if (!taskTracker.add(scheduledRunnable)) {
                return scheduledRunnable;
            }
        }
        try {
            // submit runs the task as soon as the pool's thread is free.
            scheduledRunnable.setFuture(this.executor.submit((Callable) scheduledRunnable));
        } catch (RejectedExecutionException e) {
            if (taskTracker != null) {
                taskTracker.remove(scheduledRunnable);
            }
            CommonUtils.handleUndeliverableError(e);
        }
        return scheduledRunnable;
    }

    @Override
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        // After dispose, callers get the shared empty disposable and nothing is queued.
        if (this.isDisposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTracked(runnable, timeUnit, null);
    }

    @Override
    public final void execute(ExecutableTask task) {
        schedule(task, null);
    }

    @Override
    public final void dispose() {
        // Only the first call shuts the pool down; shutdownNow also interrupts tasks that are
        // running.
        if (!this.isDisposed) {
            this.isDisposed = true;
            this.executor.shutdownNow();
        }
    }
}
