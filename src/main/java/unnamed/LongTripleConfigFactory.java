/*
 * Zero-argument function object that creates a new LongTripleConfig on each invoke; the shared
 * INSTANCE passes the base class a constructor descriptor string and the target class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LongTripleConfigFactory extends FunctionRefBase implements Function0 {
    public static final LongTripleConfigFactory INSTANCE =
            new LongTripleConfigFactory(0, "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V", LongTripleConfig.class);

    public LongTripleConfigFactory(int arity, String string, Class<?> klass) {
        super(arity, string, klass);
    }

    @Override
    public final Object invoke() {
        return new LongTripleConfig();
    }

}
