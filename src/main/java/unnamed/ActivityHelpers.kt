/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package unnamed

import android.util.Log

/** The log of an activity; the index names it. */
class ActivityHelpers(private val index: Int) {
    val tag: String = "MainActivity"

    fun log(message: String) {
        Log.d(tag, message)
    }
}
