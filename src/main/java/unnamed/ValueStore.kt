/*
 * Defers the value to reader and calls it afresh on every read, with no caching.
 */
package unnamed

/** A stored value, read when asked. */
class ValueStore(private val reader: () -> Any) {
    fun read(): Any = reader()
}
