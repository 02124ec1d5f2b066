package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Window-insets helper of the app's views (AppToolbar). */
object WindowInsetsUtil {
    /** Runs [block] with the system-bar insets and the view's padding from before the first pass. */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, Insets, InitialPadding) -> Unit) {
        val initPadding = InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()), initPadding)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
