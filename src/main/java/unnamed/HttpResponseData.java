/*
 * Holds the status, headers, protocol version, body, payload and coroutine context of one
 * response, plus a responseFlow created per instance by ResponseMetaFactory.create(null). The
 * constructor calls getClass() on headers, body, payload and callContext, so a null in any of them
 * throws NullPointerException before any field is set. statusCode and version may be null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class HttpResponseData {

    public final StatusCode statusCode;
    public final ResponseMeta headers;
    public final ProtocolVersion version;
    public final ResponseBody body;
    public final Object payload;
    public final CoroutineContext callContext;
    public final ResponseMeta responseFlow;

    public HttpResponseData(StatusCode statusCode, ResponseMeta headers,
                            ProtocolVersion version, ResponseBody body,
                            ResponsePayload payload, CoroutineContext callContext) {
        headers.getClass();
        body.getClass();
        payload.getClass();
        callContext.getClass();
        this.statusCode = statusCode;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.payload = payload;
        this.callContext = callContext;
        this.responseFlow = ResponseMetaFactory.create(null);
    }

    /**
     * Only the status code is printed, so two responses with the same status render identically.
     */
    @Override
    public final String toString() {
        StringBuilder r = new StringBuilder("HttpResponseData=(").append("statusCode=").append(this.statusCode).append(')');
        return r.toString();
    }
}
