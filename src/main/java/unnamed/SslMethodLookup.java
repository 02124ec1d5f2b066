/*
 * Privileged action that reflectively looks up one TLS application-protocol method chosen by kind:
 * 0 returns SSLEngine.getApplicationProtocol, 1 returns
 * SSLParameters.setApplicationProtocols(String[]), and any other value returns
 * SSLSocket.getApplicationProtocol. NoSuchMethodException propagates to the caller when the
 * runtime lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class SslMethodLookup implements PrivilegedExceptionAction {

   public final int kind;

   public SslMethodLookup(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object run() throws NoSuchMethodException {
      switch (kind) {
         case 0:
            return SSLEngine.class.getMethod("getApplicationProtocol", null);
         case 1:
            Class[] cs = {String[].class};
            return SSLParameters.class.getMethod("setApplicationProtocols", cs);
         default:
            return SSLSocket.class.getMethod("getApplicationProtocol", null);
      }
   }
}
