/*
 * Adds system-bar insets to a view's padding through an insets listener: the top inset always, and
 * the bottom inset only for mode 2 or higher.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Which system-bar insets a view takes as padding: mode 1 the top one, 2 top and bottom. */
class InsetsConfig(val mode: Int)

object InsetsUtils {
    /** Pads [view] by the system bars on the sides of [config], on top of its own padding. */
    @JvmStatic
    fun applyWindowInsets(view: View, config: InsetsConfig) {
        // The padding is read once, before the listener is set, so repeated inset passes add to
        // the original values instead of stacking. For example, 8px top padding with a 24px bar
        // gives 32px on every pass.
        val top = view.paddingTop
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = top + bars.top,
                bottom = bottom + if (config.mode >= 2) bars.bottom else 0,
            )
            insets
        }
    }
}
