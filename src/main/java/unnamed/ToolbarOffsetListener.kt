package unnamed

import com.google.android.material.appbar.AppBarLayout
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar

/** Keeps [AppToolbar.expanded] in step with the app bar's scroll offset: expanded only at offset 0. */
class ToolbarOffsetListener(private val toolbar: AppToolbar) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        toolbar.expanded = verticalOffset == 0
    }
}
