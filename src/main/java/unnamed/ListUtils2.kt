/*
 * Gives Java callers a static way to copy an array into a read-only Kotlin List.
 */
package unnamed

object ListUtils2 {
    @JvmStatic
    fun <T> toList(values: Array<T>): List<T> = values.toList()
}
