/*
 * Writes channel trace events to one shared java.util.logging logger, tagging each line with the
 * logId. The constructor checks its arguments and at once records a "<description> created" event
 * at CT_INFO. Every event goes through recordEvent, which maps the severity to a log level and
 * hands the text to logRecord.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelLogger {
    public final Object lock = new Object();
    public final TypeDescriptor logId;
    public static final Logger logger = Logger.getLogger(ChannelLogSource.class.getName());

    public ChannelLogger(TypeDescriptor logId, long timestampNanos, String description) {
        Preconditions.checkNotNull(description, "description");
        this.logId = Preconditions.checkNotNull(logId, "logId");
        String createdDescription = description + " created";
        Long timestamp = timestampNanos;
        Preconditions.checkNotNull(createdDescription, "description");
        TraceSeverity severity = TraceSeverity.CT_INFO;
        Preconditions.checkNotNull(severity, "severity");
        Preconditions.checkNotNull(timestamp, "timestampNanos");
        Preconditions.checkState(true, "at least one of channelRef and subchannelRef must be null");
        recordEvent(new TraceEvent(createdDescription, severity, timestampNanos, null));
    }

    public final void recordEvent(TraceEvent event) {
        Level level;
        int ordinal = event.severity.ordinal();
        // Severity ordinal 2 logs at FINER, ordinal 3 at FINE, and every other ordinal at FINEST.
        level = ordinal != 2 ? ordinal != 3 ? Level.FINEST : Level.FINE : Level.FINER;
        synchronized (this.lock) {
        }
        logRecord(this.logId, level, event.description);
    }

    public static void logRecord(TypeDescriptor logId, Level level, String message) {
        Logger logger2 = logger;
        // Nothing is built unless the level is enabled; for logId "x" and message "ready" the
        // logged line reads "[x] ready".
        if (logger2.isLoggable(level)) {
            LogRecord logRecord = new LogRecord(level, "[" + logId + "] " + message);
            logRecord.setLoggerName(logger2.getName());
            // Source class and method are set explicitly, so the record does not have to infer its
            // caller.
            logRecord.setSourceClassName(logger2.getName());
            logRecord.setSourceMethodName("log");
            logger2.log(logRecord);
        }
    }
}
