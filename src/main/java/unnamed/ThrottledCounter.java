/*
 * Counts the bytes written by one stream attempt and charges them against per-call and
 * channel-wide buffer limits. Once either limit is passed, it flags the attempt and commits it
 * through the stream, then runs the returned task after releasing the stream lock. Counting stops
 * once the stream has a winning attempt or this attempt is closed.
 */
package unnamed;

public final class ThrottledCounter extends WireSizeTracer {
    public final StreamAttempt request;
    public long totalBytes;
    public final RetryingStream stream;

    public ThrottledCounter(RetryingStream stream, StreamAttempt request) {
        this.stream = stream;
        this.request = request;
    }

    @Override
    public final void onWireSize(long bytes) {
        PostCommitTask task;
        if (this.stream.state.winningAttempt != null) {
            return;
        }
        synchronized (this.stream.lock) {
            if (this.stream.state.winningAttempt != null) {
                return;
            }
            if (this.request.closed) {
                return;
            }
            this.totalBytes += bytes;
            // Only growth beyond the largest total seen so far on the stream is charged. If
            // perCallBufferUsed is 100 and this attempt reaches 150, the channel counter rises by
            // 50 and perCallBufferUsed becomes 150.
            if (this.totalBytes <= this.stream.perCallBufferUsed) {
                return;
            }
            if (this.totalBytes > this.stream.perCallBufferLimit) {
                this.request.bufferLimitExceeded = true;
            } else {
                long channelUsed = this.stream.channelBufferUsed.counter.addAndGet(this.totalBytes - this.stream.perCallBufferUsed);
                this.stream.perCallBufferUsed = this.totalBytes;
                if (channelUsed > this.stream.channelBufferLimit) {
                    this.request.bufferLimitExceeded = true;
                }
            }
            task = this.request.bufferLimitExceeded ? this.stream.commit(this.request) : null;
        }
        // The commit task runs outside the lock
        if (task != null) {
            task.run();
        }
    }
}
