/*
 * Presents one named logger whose calls are forwarded to a replaceable target, which
 * resolveDelegate picks anew on every call. Until a delegate is set, calls go either to a no-op
 * logger or to a lazily created RecordingLogger that shares this object's queue. Identity is by
 * name alone, so two instances with the same name are equal and hash alike.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class DelegatingLogger implements Logger3 {
    public final String name;
    /**
     * Volatile so that a delegate assigned on one thread is seen by the next forwarded call on
     * another.
     */
    public volatile Logger3 delegate;
    public final Queue queue;
    public Boolean logMethodFound;
    public RecordingLogger fallback;
    public final boolean useNoOp;
    public Method logMethod;

    public DelegatingLogger(String name, LinkedBlockingQueue queue, boolean useNoOp) {
        this.name = name;
        this.queue = queue;
        this.useNoOp = useNoOp;
    }

    // Caches whether the delegate exposes a log(LogEvent) method.
    public final boolean getLogMethodFound() {
        Boolean found = this.logMethodFound;
        if (found != null) {
            return found;
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethodFound = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodFound = Boolean.FALSE;
        }
        return this.logMethodFound;
    }

    public final Logger3 resolveDelegate() {
        Logger3 result;
        if (this.delegate != null) {
            result = this.delegate;
        } else if (this.useNoOp) {
            result = NoOpLogger.INSTANCE;
        } else {
            // The recorder is created once, bound to this logger and the shared queue, and reused,
            // so every fallback call reaches the same recorder.
            if (this.fallback == null) {
            	final Queue queue = this.queue;

            	RecordingLogger recorder = new RecordingLogger();
            	recorder.logger = this;
            	recorder.eventQueue = queue;
            	this.fallback = recorder;
            }

            result = this.fallback;
        }

        return result;
    }

    @Override
    public final void logError(Throwable error) {
        this.resolveDelegate().logError(error);
    }

    @Override
    public final boolean isDebugEnabled() {
        return this.resolveDelegate().isDebugEnabled();
    }

    @Override
    public final boolean isWarnEnabled() {
        return this.resolveDelegate().isWarnEnabled();
    }

    @Override
    public final boolean isEnabledForLevel(int level) {
        return this.resolveDelegate().isEnabledForLevel(level);
    }

    @Override
    public final boolean isErrorEnabled() {
        return this.resolveDelegate().isErrorEnabled();
    }

    @Override
    public final void logInfo(String message) {
        this.resolveDelegate().logInfo(message);
    }

    @Override
    public final boolean isTraceEnabled() {
        return this.resolveDelegate().isTraceEnabled();
    }

    @Override
    public final boolean isInfoEnabled() {
        return this.resolveDelegate().isInfoEnabled();
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        // Equal only for the same object, or for another object whose exact class is
        // DelegatingLogger and whose name is equal; null and other classes give false.
        if (this != obj) {
            sameName:
            {
                if (obj != null) {
                    Class otherClass = obj.getClass();
                    if (DelegatingLogger.class.equals(otherClass)) {
                        DelegatingLogger other = (DelegatingLogger) obj;
                        if (this.name.equals(other.name)) {
                            break sameName;
                        }
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }
}
