/*
 * Supplies one of three values through ValueProvider.get, picked by kind: kinds 0 and 1 call two
 * different DivKitConfiguration.Builder methods, and any other kind calls DivKitHistogramsModule.
 * Every get calls the method again and caches nothing.
 */
package unnamed;

import com.yandex.div.core.DivKitConfiguration;
import com.yandex.div.core.dagger.DivKitHistogramsModule;

public final class DivKitProvider implements ValueProvider {
    public final int kind;

    public DivKitProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DivKitConfiguration.Builder.a();
            case 1:
                return DivKitConfiguration.Builder.b();
            default:
                return DivKitHistogramsModule.b();
        }
    }
}
