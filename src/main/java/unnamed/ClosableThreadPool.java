/*
 * Thread pool executor usable in try-with-resources: close stops new submissions and then blocks
 * until every queued and running task has ended. A static volatile instance slot is offered for
 * sharing one pool, though nothing here fills it.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ClosableThreadPool extends ThreadPoolExecutor implements AutoCloseable {
    public static volatile ClosableThreadPool instance;

    public ClosableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, blockingQueue);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminateExecutor = isTerminated();
            if (!terminateExecutor) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day rounds until termination. An interrupt never ends the wait; the
                // first one only escalates to shutdownNow, and later ones are ignored.
                while (!terminateExecutor) {
                    try {
                        terminateExecutor = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt flag that the loop swallowed, so callers still see that
                // the thread was interrupted.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
