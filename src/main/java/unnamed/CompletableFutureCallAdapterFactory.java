/*
 * Builds call adapters for return types whose raw class is CompletableFuture and returns null for
 * every other type. A plain type argument gives an adapter in mode 0. Response<Foo> is unwrapped
 * to Foo and gives mode 1. A raw CompletableFuture or a raw Response is reported through
 * ArgumentErrors.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapterFactory {
    @Override
    public final CallAdapter createCallAdapter(Type type, Annotation[] annotationArr) {
        if (CommonUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type responseType = CommonUtils.getParameterUpperBound(0, (ParameterizedType) type);
            // Example: CompletableFuture<User> passes User with mode 0.
            if (CommonUtils.getRawType(responseType) != Response.class) {
                return new FutureCallAdapter(0, responseType);
            }
            if (responseType instanceof ParameterizedType) {
                // Example: CompletableFuture<Response<User>> passes the inner upper bound User
                // with mode 1. A Response without a type argument reaches the error below.
                responseType = CommonUtils.getParameterUpperBound(0, (ParameterizedType) responseType);
                return new FutureCallAdapter(1, responseType);
            }
            ArgumentErrors.raise("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        // Reached only for a raw CompletableFuture with no type argument.
        ArgumentErrors.raise("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }
}
