/*
 * Declares a buffered byte reader that is also an NIO readable channel. It exposes its buffer,
 * demand checks through require and the boolean request, reads of primitives, strings and lines,
 * skipping, option selection, bulk copy to a sink, stream access and range comparison.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteSourceBase, ReadableByteChannel {
    SourceBuffer getBuffer();

    void require(long byteCount);

    boolean request(long byteCount);

    byte readByte();

    short readShort();

    int readInt();

    long readHexadecimalUnsignedLong();

    void skip(long byteCount);

    ByteString2 readByteString();

    ByteString2 readByteString(long byteCount);

    byte[] readByteArray();

    String readString(Charset charset);

    String readUtf8LineStrict();

    String readUtf8LineStrict(long limit);

    int select(SelectOptions options);

    long readAll(ByteSink sink);

    InputStream inputStream();

    boolean rangeEquals(long offset, ByteString2 byteString);
}
