/*
 * Invokes interface default methods on a proxy by delegating to Base64Decoder.invokeDefault, and
 * reports a method as optional exactly when it is a default method.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DefaultMethodInvoker extends PostParser {
    @Override
    public final Object invokeProxy(Object proxy, Method method, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Below API 26 the call only logs a warning and returns null, so callers must accept null
        // there.
        if (Build.VERSION.SDK_INT >= 26) {
            return Base64Decoder.invokeDefault(proxy, method, args);
        }
        Log2.warn("Calling default methods on API 24 and 25 is not supported");
        return null;
    }

    @Override
    public final boolean isOptional(Method method) {
        return method.isDefault();
    }

    public DefaultMethodInvoker(int kind) {
        super(kind);
    }
}
