/*
 * Holds two static helpers for Java callers: a null-aware equality check, and a check of the
 * Android API level.
 */
package unnamed

object ResultUtils {
    /**
     * Kotlin's == treats two nulls as equal and a single null as unequal before equals is called.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    // ImageDecoder is there from Android 9 on
    @JvmStatic
    fun supportsImageDecoder(): Boolean = android.os.Build.VERSION.SDK_INT >= 28
}
