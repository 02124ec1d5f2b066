/*
 * Holds a lazily created map together with its creation time and a modification time, both set to
 * the same millisecond.
 */
package unnamed;

import java.util.HashMap;

public final class TimestampedMap {
    public final long creationTime;
    public HashMap values;
    public long lastModified;

    public TimestampedMap() {
        long currentTimeMillis = System.currentTimeMillis();
        this.creationTime = currentTimeMillis;
        this.lastModified = currentTimeMillis;
    }

    /**
     * The map is created on the first put, so values stays null until then; put leaves
     * lastModified unchanged.
     */
    public final void put(Object value, String key) {
        if (this.values == null) {
            this.values = new HashMap();
        }
        this.values.put(key, value);
    }
}
