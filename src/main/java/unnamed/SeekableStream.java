/*
 * Tracks a pending byte offset for a stream reader, returning it at most once through
 * consumeOffset until startSeek sets a new one. startSeek takes the new offset from a sorted table
 * of seek points, and createSeekMap needs a known duration.
 */
package unnamed;

public final class SeekableStream implements StreamSeeker {
    public Object source;
    public Object seekTable;
    public long durationUs;
    public long offset;

    public SeekableStream(long duration, int sampleRate) {
        // source is still null in a freshly built object, so this check passes for every instance
        // built with this constructor.
        Preconditions2.checkState((SourceInfo) this.source == null);
        this.durationUs = duration;
        // The pending offset starts as the duration plus the sample rate.
        this.offset = duration + sampleRate;
    }

    // Hands out the pending offset once, encoded as a negative seek position.
    @Override
    public final long consumeOffset(SeekInput input) {
        long position = this.offset;
        // A negative offset means nothing is pending, so -1 is returned.
        if (position < 0) {
            return -1L;
        }
        this.offset = -1L;
        // The offset is cleared to -1 before it is returned, so a second call yields -1. For
        // example, an offset of 100 gives -102, and the next call gives -1.
        return -(position + 2L);
    }

    @Override
    public final SeekPointMap createSeekMap() {
        // A duration of -1 is treated as unknown, and building a seek map then fails the state
        // check.
        Preconditions2.checkState(this.durationUs != -1L);
        return new StreamSeekMap((StreamMetadata) this.source, this.durationUs, 1);
    }

    @Override
    public final void startSeek(long position) {
        long[] jArr = (long[]) ((SeekTableHolder) this.seekTable).points;
        // The binary search picks a seek point at or before the position, so the new offset lies
        // at or before the target.
        this.offset = jArr[SearchUtils.binarySearchFloor(jArr, position, true)];
    }

    public SeekableStream(String seekPosition, byte[] duration, long sampleRate, long consumedBytes) {
        this.source = seekPosition;
        this.seekTable = duration;
        this.durationUs = sampleRate;
        this.offset = consumedBytes;
    }

    public SeekableStream() {
    }
}
