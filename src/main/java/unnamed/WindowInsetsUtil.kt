/*
 * Narrows insets handling to the system bars. It delegates to WindowInsetsUtils and passes block
 * only the bars' Insets, together with the view's padding from the moment of registration.
 */
package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

object WindowInsetsUtil {
    /** Runs [block] with the system bar insets and the view's first padding on each insets pass. */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, Insets, InitialPadding) -> Unit) {
        WindowInsetsUtils.doOnApplyInsets(view) { v, insets, padding ->
            block(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()), padding)
        }
    }
}
