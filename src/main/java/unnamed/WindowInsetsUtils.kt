/*
 * Lets views pad themselves for the system bars. doOnApplyInsets records a view's padding once, at
 * registration, and reuses it on every insets pass. Padding is therefore always the original plus
 * the current bar size and never piles up across passes. The callbacks here apply that rule for
 * the bottom bar, the main page and pages that scroll under both bars.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object WindowInsetsUtils {
    /** Runs [callback] with the system bar insets and the view's first padding on each insets pass. */
    @JvmStatic
    fun doOnApplyInsets(view: View, callback: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
        // The padding is taken before the listener is set. Reading it inside the listener would
        // include earlier insets: 16 px plus a 48 px bar would give 64 px on the first pass and
        // 112 px on the second.
        val padding = InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            callback(v, insets, padding)
            // The insets are returned unconsumed.
            insets
        }
    }

    /** Pads [view] by the navigation bar at the bottom. */
    @JvmStatic
    fun applySystemBarPadding(view: View) {
        doOnApplyInsets(view) { v, insets, padding ->
            v.updatePadding(bottom = padding.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        }
    }
}

/** Insets of the main page: 0 the list clears both bars, 1 the toolbar clears the status bar. */
class MainInsetsCallback(private val binding: ru.melronia.tiktok.downloader.databinding.LayoutMainBinding, private val index: Int) :
    (View, WindowInsetsCompat, InitialPadding) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (index == 0) {
            // Index 0 pads top and bottom. Any other index, not only 1, pads the top only.
            view.updatePadding(top = padding.top + bars.top, bottom = padding.bottom + bars.bottom)
        } else {
            view.updatePadding(top = padding.top + bars.top)
        }
    }
}

/** Insets of a page that scrolls under both bars (index 5: the side menu). */
class InsetsCallback(private val index: Int) : (View, WindowInsetsCompat, InitialPadding) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = padding.top + bars.top, bottom = padding.bottom + bars.bottom)
    }
}
