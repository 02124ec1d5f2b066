package unnamed

object ResultUtils {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
