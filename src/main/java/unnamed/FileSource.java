/*
 * Reads bytes from a file shared through a RandomAccessHandle, and each FileSource keeps its own
 * read position. read fills the sink's writable segments by seeking the shared file and reading
 * under the handle's monitor, then advances position by the bytes delivered. close lowers the
 * handle's open count under its lock and closes the file once that count is zero and the handle is
 * marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ReadableSource {

    public final RandomAccessHandle handle;
    public long position;
    public boolean closed;

    public FileSource(RandomAccessHandle handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    /**
     * Closes this stream. The file itself is closed once the handle is closed and no stream is left open.
     */
    @Override
    public void close() throws IOException {
        RandomAccessHandle fileHandle = this.handle;
        // Repeated close calls return here, so the open count drops once per stream.
        if (closed) return;
        closed = true;
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            int remaining = fileHandle.openCount - 1;
            fileHandle.openCount = remaining;
            if (remaining != 0) {
                return;
            }
            if (!fileHandle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Closing under the handle's monitor keeps it from landing between a read's seek and read.
        synchronized (fileHandle) {
            fileHandle.file.close();
        }
    }

    @Override
    public long read(SegmentedBuffer sink, long byteCount) {
        // I/O errors of the file pass through unchanged although this method declares none
        try {
            RandomAccessHandle fileHandle = this.handle;
            long start = this.position;
            if (this.closed) {
                CoroutineErrors.illegalState("closed");
                return 0L;
            }
            // A byteCount of 0 passes, and the loop below exits at once, returning 0.
            if (byteCount < 0) {
                Checks.illegalArgument(StringJoin.of("byteCount < 0: ", byteCount));
                return 0L;
            }
            long end = byteCount + start;
            long offset = start;
            long result;
            while (true) {
                if (offset >= end) {
                    result = offset - start;
                    break;
                }
                BufferSegment segment = sink.writableSegment(1);
                byte[] data = segment.data;
                int limit = segment.limit;
                // Reads no more than what is left of the request or what fits after the segment's
                // limit; with limit 100 and 10000 bytes wanted, toRead is 8092.
                int toRead = (int) Math.min(end - offset, 8192 - limit);
                int bytesRead;
                synchronized (fileHandle) {
                    // Other streams move the shared file pointer, so the seek is repeated on every
                    // pass.
                    fileHandle.file.seek(offset);
                    bytesRead = 0;
                    while (bytesRead < toRead) {
                        int readResult = fileHandle.file.read(data, limit, toRead - bytesRead);
                        if (readResult != -1) {
                            bytesRead += readResult;
                            continue;
                        }
                        // End of file with nothing read on this pass becomes -1, while bytes read
                        // before end of file are kept.
                        if (bytesRead == 0) {
                            bytesRead = -1;
                        }
                        break;
                    }
                }
                if (bytesRead != -1) {
                    segment.limit += bytesRead;
                    offset += bytesRead;
                    sink.size += bytesRead;
                } else {
                    // An empty segment taken only for this read is popped and recycled, so the
                    // sink keeps no empty segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }
                    // The method returns -1 only when this call delivered no bytes at all.
                    if (start == offset) {
                        return -1L;
                    }
                    result = offset - start;
                    break;
                }
            }
            if (result != -1) {
                this.position += result;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public IoTimeout timeout() {
        return IoTimeout.NONE;
    }

    /**
     * The cast to an erased type variable lets any Throwable, checked or not, be rethrown as it
     * is.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
