package unnamed;

/**
 * A closable source whose read fills a DataBuffer, bounded by byteCount.
 */
public interface ByteSource extends AutoCloseable {
    long read(DataBuffer sink, long byteCount);
}
