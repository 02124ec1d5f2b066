/*
 * Gives each thread its own lazily created value, chosen by kind. Kind 0 asks the supplier, kind 1
 * makes an empty IdentityHashMap, and any other kind takes Utf8Old.createThreadLocalValue().
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class ThreadLocalSupplier extends ThreadLocal {
    /**
     * Only kind 0 uses the factory.
     */
    public final int kind;
    public final Supplier factory;

    public ThreadLocalSupplier(Supplier supplier, int value) {
        super();
        this.kind = value;
        this.factory = supplier;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0: {
                Supplier supplier = this.factory;
                return supplier.get();
            }
            case 1: {
                return new IdentityHashMap();
            }
        }
        return Utf8Old.createThreadLocalValue();
    }
}
