/*
 * Dependency-injection factory that hands back the boolean given at construction on every request,
 * ignoring the DiConstructor.
 */
package unnamed;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ConstantFactory implements ClassFactory {
    public final int kind;
    public final boolean value;

    public ConstantFactory(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The boolean is autoboxed on each call, so callers receive a Boolean object.
     */
    @Override
    public final Object get(DiConstructor diConstructor) {
        int i = this.kind;
        boolean value = this.value;
        // Every kind supplies the same constant.
        switch (i) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
