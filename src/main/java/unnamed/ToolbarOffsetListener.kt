/*
 * Feeds AppBarLayout scroll offsets to the toolbar. Only an offset of exactly 0 counts as
 * expanded, so a bar scrolled away by a single pixel (offset -1) already marks the toolbar
 * collapsed.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar

/** Keeps [AppToolbar.expanded] in step with the bar: expanded while nothing of it is scrolled away. */
class ToolbarOffsetListener(private val toolbar: AppToolbar) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        toolbar.expanded = verticalOffset == 0
    }
}
