/*
 * Wraps a click listener so that a tap within 600 ms of the last accepted tap is dropped; each
 * registration keeps its own clock.
 */
package unnamed

import android.os.SystemClock
import android.view.View

object ClickDebounce {
    private const val INTERVAL_MS = 600L

    /** A second tap within [INTERVAL_MS] of the first does nothing. */
    @JvmStatic
    fun setOnDebouncedClick(view: View, listener: View.OnClickListener, mask: Int) {
        // Taps at 1000, 1400 and 1700 ms: the first and third run.
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= INTERVAL_MS) {
                last = now
                listener.onClick(it)
            }
        }
    }
}
