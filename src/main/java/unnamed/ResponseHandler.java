/*
 * Base hooks for one HTTP call over a URLConnection. They cover optional request preparation,
 * required header setup and body reading, and conversion of the response bytes into a success
 * result. The failure result is null by default.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.net.URLConnection;

public abstract class ResponseHandler {
   public void prepareRequest(HttpCall httpCall, URLConnection con) {
   }

   public abstract void prepareHeaders(HttpCall httpCall, URLConnection con);

   @Nullable
   public abstract byte[] obtainData(HttpCall httpCall, URLConnection connection, @Nullable Object requestBody) throws Exception;

   public abstract Object createSuccessResult(HttpCall httpCall, URLConnection connection, byte[] data) throws Exception;

   public Object createFailResult(HttpCall httpCall, URLConnection connection, byte[] data) throws Exception {
      return null;
   }
}
