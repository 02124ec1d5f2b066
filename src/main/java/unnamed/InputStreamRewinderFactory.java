/*
 * Casts each object passed to wrapStream to InputStream, so any other type throws
 * ClassCastException, and wraps it in a new rewinder that shares the single byte array pool given
 * at construction; getDataClass reports InputStream.
 */
package unnamed;

import java.io.InputStream;

/**
 * Creates {@link InputStreamRewinder}s for {@link InputStream} data.
 */
public final class InputStreamRewinderFactory implements RewinderFactory {
  public final ByteArrayPool byteArrayPool;

  public InputStreamRewinderFactory(ByteArrayPool byteArrayPool) {
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public final DataRewinder wrapStream(Object data) {
    InputStream stream = (InputStream) data;
    return new InputStreamRewinder(stream, byteArrayPool);
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }
}
