/*
 * Base for named timed tasks: subclasses supply the delay, and toString returns the name.
 */
package unnamed;

public abstract class NamedTimer {
    public final boolean daemon;
    public long lastRunTime;
    public final String name;
    public TimerQueue listener;

    public abstract long getDelay();

    public NamedTimer(String str, boolean z) {
        // Throws NullPointerException on a null name.
        str.getClass();
        this.name = str;
        this.daemon = z;
        // Starts at -1 rather than 0.
        this.lastRunTime = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
