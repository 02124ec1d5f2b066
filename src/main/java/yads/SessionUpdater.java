/*
 * Fills a shared `SessionState` from a `SessionRequest`. The name is chosen by the request's
 * source, the parameters and transaction id are copied, and the session key is replaced under
 * `SessionState.LOCK` only when it is non-empty.
 */
package yads;

import android.content.Context;

import unnamed.UnknownStateHandler;

public final class SessionUpdater {
    public final SessionState target;
    public final NameResolver resolver;

    public SessionUpdater(SessionState target, NameResolver resolver) {
        this.target = target;
        this.resolver = resolver;
    }

    public final void update(Context context, SessionRequest request) {
        SessionConfig cfg = request.config;
        String transactionId = request.transactionId;
        SessionSource src = request.source;

        NameResolver resolver = this.resolver;
        int ordinal = src.ordinal();
        String value;
        // Ordinal 0 always uses the resolver, and ordinal 1 prefers the configured name. Any other
        // ordinal calls `UnknownStateHandler.fail` and returns before `target` is changed.
        if (ordinal != 0) {
            if (ordinal != 1) {
                UnknownStateHandler.fail();
                return;
            }
            // Prefer the configured name and fall back to the resolver
            value = cfg.name;
            if (value == null) {
                value = resolver.resolve(context);
            }
        } else {
            value = resolver.resolve(context);
        }
        SessionState target = this.target;
        target.name = value;
        target.parameters = cfg.parameters;
        String sessionKey = cfg.sessionKey;
        // A null or empty key keeps the previous one. Only this write is guarded; the name,
        // parameters and transaction id are set outside the lock.
        synchronized (SessionState.LOCK) {
            if (sessionKey != null && sessionKey.length() != 0) {
                target.sessionKey = sessionKey;
            }
        }
        this.target.transactionId = transactionId;
    }
}
