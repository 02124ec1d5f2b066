/*
 * Returning false from canDrag blocks direct touch drags of any AppBarLayout whose behavior uses
 * this callback.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout

/** The app bar stays fixed under a finger: it moves only with the scrolling content. */
class FixedDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
