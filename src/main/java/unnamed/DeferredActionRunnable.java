/*
 * Runs one of two deferred steps against the PlaybackSession held by a PendingTask: kind 0 starts
 * playback, and any other kind aborts it only if it never started. The shared started flag links
 * the two, so an abort task that runs after the start task does nothing.
 */
package unnamed;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final PendingTask owner;

    public DeferredActionRunnable(PendingTask pendingTask, int kind) {
        this.kind = kind;
        this.owner = pendingTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        PendingTask pendingTask = this.owner;
        switch (kind) {
            case 0:
                PlaybackSession session = pendingTask.session;
                // Set before start is called, so a later abort task sees the session as started
                // even if start throws.
                session.started = true;
                session.handler.start((StartTarget) session.startArgs.first, (StartConfig) session.startArgs.second, (StartCallback) session.startArgs.third);
                break;
            default:
                PlaybackSession session2 = pendingTask.session;
                if (!session2.started) {
                    session2.handler.abort();
                    break;
                }
                break;
        }
    }
}
