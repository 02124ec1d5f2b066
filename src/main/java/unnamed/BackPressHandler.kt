/*
 * A fragment that implements this takes back presses in place of the navigator.
 */
package unnamed

/** A screen that handles the back press itself. */
interface BackPressHandler {
    fun onBackPressed()
}
