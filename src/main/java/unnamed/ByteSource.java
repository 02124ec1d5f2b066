/*
 * Source that can be closed and reads up to byteCount bytes into an okio Buffer, returning a long.
 */
package unnamed;

public interface ByteSource extends AutoCloseable {
    long read(okio.Buffer sink, long byteCount);
}
