/*
 * Lets the activity window draw behind the system bars. Each view then has to add the bar insets
 * to its own padding to keep its content clear of the bars.
 */
package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

/** Draws the screens edge to edge; the views take the system bar insets themselves. */
object WindowSetup {
    @JvmStatic
    fun configure(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
