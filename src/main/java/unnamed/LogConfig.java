/*
 * Holds a required log level; requireNonNull rejects null before the field is set.
 */
package unnamed;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

public final class LogConfig {
    public final LogLevel level;

    public LogConfig(LogLevel level) {
        Objects.requireNonNull(level);
        this.level = level;
    }
}
