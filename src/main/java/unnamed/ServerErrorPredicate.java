/*
 * Three-argument predicate that reports whether a response's status code is a server error.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class ServerErrorPredicate implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RetryContext plugin = (RetryContext) p1;
        RequestInfo clientConnection = (RequestInfo) p2;
        ResponseInfo responseData = (ResponseInfo) p3;

        plugin.getClass();
        clientConnection.getClass();
        responseData.getClass();
        int statusCode = responseData.getStatus().code;

        // The range is half-open, 500 to 599: 503 gives true, while 499 and 600 give false.
        return statusCode >= 500 && statusCode < 600;
    }

}
