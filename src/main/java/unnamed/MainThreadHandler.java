/*
 * Builds asynchronous Handlers through reflection, using the newest mechanism the running platform
 * offers, and tries this once for the main looper at class load. Reflective failures leave
 * createHandler as they are, without checked-exception declarations.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public abstract class MainThreadHandler {
    public static final int DEFAULT_VALUE = 0;
    @Nullable
    private static volatile Choreographer choreographer;

    static {
        // Wrap the main looper's handler; a failure leaves no main context.
        Object result;
        try {
            result = new MainHandlerContext(createHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        MainHandlerContext mainContext = (MainHandlerContext) (result instanceof FailureResult ? null : result);
    }

    /**
     * API 28 and later use the static createAsync factory. Older releases try the hidden
     * three-argument constructor with async set to true, and fall back to an ordinary synchronous
     * Handler only when that constructor is absent.
     */
    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                Objects.requireNonNull(invoke);
                return (Handler) invoke;
            }
            try {
                Constructor declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                Object[] objArr = new Object[3];
                objArr[0] = looper;
                objArr[1] = null;
                objArr[2] = true;
                return (Handler) declaredConstructor.newInstance(objArr);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
        } catch (Throwable error) {
            // Other failures, such as InvocationTargetException or IllegalAccessException,
            // propagate as themselves rather than wrapped.
            throw rethrow(error);
        }
    }

    /**
     * Throws its argument through an unchecked cast to T, which callers infer as RuntimeException,
     * so checked exceptions pass undeclared and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
