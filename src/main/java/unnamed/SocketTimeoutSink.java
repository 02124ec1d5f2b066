/*
 * Timeout hook for a socket: when the timeout expires it closes the socket, which makes I/O
 * blocked on it fail. It also builds SocketTimeoutException instances, chaining an optional cause,
 * for callers to throw.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutSink extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeoutSink(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        // A close failure is only logged. An AssertionError is logged when Log3.isIgnorable
        // accepts it and rethrown otherwise.
        try {
            socket.close();
        } catch (Exception e) {
            Loggers.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (AssertionError e2) {
            if (Log3.isIgnorable(e2)) {
                Loggers.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e2);
                return;
            }
            throw e2;
        }
    }
}
