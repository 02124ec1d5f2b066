/*
 * Zero-argument function that creates one of the entry objects, picked by a fixed index and built
 * around a shared module. Each call makes a new instance, so the factory keeps no reference to
 * what it creates. Indexes 23 and 26 share the SwitchingComponentEntry class and are told apart by
 * the 0 or 1 passed along with the module. Every other index maps to its own entry class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory extends LambdaBase implements Function0 {
    /**
     * Fixed at construction; it alone decides which entry invoke() builds.
     */
    public final int index;
    public final ComponentModule module;

    public ComponentFactory(ComponentModule module, int i) {
        super(0);
        this.index = i;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        // Every case passes the same module, so all entries made by one factory share it. Example:
        // index 5 yields a ComponentEntry5, and index 26 yields a SwitchingComponentEntry with
        // second argument 1.
        switch (this.index) {
            case 0:
                return new ComponentEntry0((ComponentModule) this.module);
            case 1:
                return new ComponentEntry1((ComponentModule) this.module);
            case 2:
                return new ComponentEntry2((ComponentModule) this.module);
            case 3:
                return new ComponentEntry3((ComponentModule) this.module);
            case 4:
                return new ComponentEntry4((ComponentModule) this.module);
            case 5:
                return new ComponentEntry5((ComponentModule) this.module);
            case 6:
                return new ComponentEntry6((ComponentModule) this.module);
            case 7:
                return new ComponentEntry7((ComponentModule) this.module);
            case 8:
                return new ComponentEntry8((ComponentModule) this.module);
            case 9:
                return new ComponentEntry9((ComponentModule) this.module);
            case 10:
                return new ComponentEntry10((ComponentModule) this.module);
            case 11:
                return new ComponentEntry11((ComponentModule) this.module);
            case 12:
                return new ComponentEntry12((ComponentModule) this.module);
            case 13:
                return new ComponentEntry13((ComponentModule) this.module);
            case 14:
                return new ComponentEntry14((ComponentModule) this.module);
            case 15:
                return new ComponentEntry15((ComponentModule) this.module);
            case 16:
                return new ComponentEntry16((ComponentModule) this.module);
            case 17:
                return new ComponentEntry17((ComponentModule) this.module);
            case 18:
                return new ComponentEntry18((ComponentModule) this.module);
            case 19:
                return new ComponentEntry19((ComponentModule) this.module);
            case 20:
                return new ComponentEntry20((ComponentModule) this.module);
            case 21:
                return new ComponentEntry21((ComponentModule) this.module);
            case 22:
                return new ComponentEntry22((ComponentModule) this.module);
            case 23:
                // Indexes 23 and 26 reuse one class and differ only in the second argument, 0 here
                // and 1 below.
                return new SwitchingComponentEntry((ComponentModule) this.module, 0);
            case 24:
                return new ComponentEntry24((ComponentModule) this.module);
            case 25:
                return new ComponentEntry25((ComponentModule) this.module);
            case 26:
                return new SwitchingComponentEntry((ComponentModule) this.module, 1);
            case 27:
                return new ComponentEntry27((ComponentModule) this.module);
            case 28:
                return new ComponentEntry28((ComponentModule) this.module);
            // Any index outside 0 to 28, negative values included, lands here and builds a
            // ComponentEntry29.
            default:
                return new ComponentEntry29((ComponentModule) this.module);
        }
    }
}
