/*
 * Makes a list of the vararg items, in their order, for Java callers.
 */
package unnamed

object CollectionArrayUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
