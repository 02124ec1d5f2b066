/*
 * Reads the share request once from the screen's arguments and holds it as state for the share
 * screen.
 */
package unnamed

import android.os.Bundle

/** The share screen's request: the post's files and the one shown (ARG_SHARE_MEDIA_INFO). */
class ShareMediaViewModel(arguments: Bundle) : BaseViewModel() {
    @Suppress("DEPRECATION")
    val request = StateHolder(arguments.getSerializable("ARG_SHARE_MEDIA_INFO") as ShareMediaInfo)
}
