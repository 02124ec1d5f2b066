package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Holds one attribute key typed for ResponseConverter, built once at class load.
 */
public abstract class ResponseAdapterKeys {
    public static final TypedKey responseAdapterKey;

    static {
        KClass kotlinClass = ReflectionSupport.factory.getOrCreateKotlinClass(ResponseConverter.class);
        // The full type may be unavailable at runtime; the key then carries no type.
        KType type = null;
        try {
            type = ReflectionSupport.typeOf(ResponseConverter.class);
        } catch (Throwable e) {}
        // The class is always present. The type can be null if the lookup above failed.
        TypeDescriptor typeInfo = new TypeDescriptor(kotlinClass, type);
        responseAdapterKey = new TypedKey("ResponseAdapterAttributeKey", typeInfo);
    }

}
