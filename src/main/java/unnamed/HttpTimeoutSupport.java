/*
 * Holds the HttpTimeout client plugin definition, built once in the static initializer, together
 * with a logger named for that plugin and a helper that clamps a long to int.
 */
package unnamed;

public abstract class HttpTimeoutSupport {

    public static final KtorLogger logger = KtorLoggers.named("io.ktor.client.plugins.HttpTimeout");
    public static final PluginDefinition timeoutPlugin;

    static {
        TimeoutConfigProvider configProvider = TimeoutConfigProvider.INSTANCE;
        PluginSetup setup = new PluginSetup(8);
        timeoutPlugin = new PluginDefinition("HttpTimeout", configProvider, setup);
    }

    /**
     * Clamps a long to int range, except that Long.MAX_VALUE maps to 0. For example, 3_000_000_000
     * gives Integer.MAX_VALUE, -3_000_000_000 gives Integer.MIN_VALUE, and 500 stays 500.
     */
    public static final int clampToInt(long j) {
        if (j == Long.MAX_VALUE) {
            return 0;
        } else if (j < -2147483648L) {
            return Integer.MIN_VALUE;
        } else if (j > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return (int) j;
    }
}
