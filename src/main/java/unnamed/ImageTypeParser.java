/*
 * Reads image headers to report image type, orientation and whether alpha is present. Each query
 * has a stream form and a ByteBuffer form. The orientation and alpha checks also take a
 * ByteArrayPool; type detection does not.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
  ImageHeaderParser$ImageType getImageType(InputStream in)
      throws IOException;

  int getOrientation(InputStream is, ByteArrayPool byteArrayPool)
      throws IOException;

  boolean hasAlpha(InputStream is, ByteArrayPool byteArrayPool)
      throws IOException;

  int getOrientationFromBuffer(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool)
      throws IOException;

  ImageHeaderParser$ImageType getImageTypeFromBuffer(ByteBuffer byteBuffer)
      throws IOException;

  boolean hasAlphaFromBuffer(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool)
      throws IOException;
}
