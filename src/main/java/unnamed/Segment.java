/*
 * Node of a doubly linked chain of byte buffers, where the readable bytes are data[pos, limit). An
 * owner segment allocates its own 8192-byte array and accepts writes; share creates a non-owner
 * view over the same array and counts the sharers through a ShareTracker. writeTo moves bytes from
 * this segment into an owning sink, compacting the sink when the bytes do not fit after its limit.
 */
package unnamed;

public final class Segment {
    /**
     * Owner segments hold 8192 bytes; shared views point at another segment's array.
     */
    public final byte[] data;
    public int limit;
    /**
     * Only true for segments built by the no-argument constructor; writeTo refuses any sink where
     * it is false.
     */
    public boolean owner;
    public Segment next;
    public int pos;
    public Segment prev;
    public ShareTracker sharedToken;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.sharedToken = null;
    }

    public final int size() {
        return this.limit - this.pos;
    }

    /**
     * The index is relative to pos, so getByte(0) is the first unread byte; only the array bounds
     * are checked.
     */
    public final byte getByte(int i) {
        return this.data[this.pos + i];
    }

    /**
     * Unlinks this node by joining its neighbours, clears its own links, and returns the former
     * next, which may be null.
     */
    public final Segment pop() {
        Segment result = this.next;
        Segment previous = this.prev;
        if (previous != null) {
            previous.next = this.next;
        }
        Segment following = this.next;
        if (following != null) {
            following.prev = this.prev;
        }
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment directly after this one and fixes the back link of the old successor.
     */
    public final void push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        Segment following = this.next;
        if (following != null) {
            following.prev = segment;
        }
        this.next = segment;
    }

    /**
     * The tracker is created on the first share and reused after that; each call increments its
     * count once, and the view copies the current pos and limit.
     */
    public final Segment share() {
        ShareTracker tracker = this.sharedToken;
        if (tracker == null) {
            Segment lock = SegmentCache.LOCK;
            tracker = new ShareTracker();
            this.sharedToken = tracker;
        }
        int start = this.pos;
        int end = this.limit;
        ShareTracker.COUNT_UPDATER.incrementAndGet(tracker);
        return new Segment(this.data, start, end, tracker);
    }

    public final void writeTo(Segment sink, int byteCount) {
        byte[] sinkData = sink.data;
        if (sink.owner) {
            // Compaction is only considered when the new bytes do not fit after the current limit.
            if (sink.limit + byteCount > 8192) {
                ShareTracker tracker = sink.sharedToken;
                boolean shared = tracker != null ? tracker.isShared() : false;
                // Bytes in a shared array cannot be moved, because other segments read them at
                // their old offsets.
                if (shared) {
                    ArgumentErrors.raise();
                    return;
                }
                int sinkLimit = sink.limit;
                int sinkPos = sink.pos;
                // For example, pos 100, limit 8000 and byteCount 200 gives 8200, which is too much
                // to append, but 8100 after compaction fits; limit becomes 7900 and then 8100.
                if ((sinkLimit + byteCount) - sinkPos > 8192) {
                    ArgumentErrors.raise();
                    return;
                }
                // Compact the sink's bytes to the start of its array to make room.
                ByteArrays.copyRange(0, sinkPos, sinkLimit, sinkData, sinkData);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            int destination = sink.limit;
            int start = this.pos;
            ByteArrays.copyRange(destination, start, start + byteCount, this.data, sinkData);
            sink.limit += byteCount;
            // The source's pos moves forward by byteCount, and nothing checks that this many bytes
            // were readable.
            this.pos += byteCount;
            return;
        }
        StateErrors.raise("only owner can write");
    }

    /**
     * Builds a read-only view over existing bytes; owner is false, so writeTo rejects it as a
     * sink.
     */
    public Segment(byte[] data, int pos, int limit, ShareTracker tracker) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.sharedToken = tracker;
        this.owner = false;
    }
}
