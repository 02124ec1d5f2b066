/*
 * Holds a thread-safe set of observers and a private copy of a map of entries.
 */
package unnamed;

import java.util.Objects;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ResultRegistry {
    /**
     * Wrapping the set with synchronizedSet makes each single add, remove or contains call
     * thread-safe, but code that iterates the set still has to lock on it.
     */
    public final Set observers = Collections.synchronizedSet(new HashSet());
    public final HashMap entries;

    public ResultRegistry(Map map) {
        // A null map throws here. Later changes to the caller's map do not reach entries, because
        // the HashMap constructor copies it.
        this.entries = new HashMap(Objects.requireNonNull(map));
    }
}
