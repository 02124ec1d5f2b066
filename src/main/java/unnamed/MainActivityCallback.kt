/*
 * A no-argument callback that sets isDownloadDialogShown to false on the object MainActivity's y()
 * returns, whatever index it holds.
 */
package unnamed

import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/** Callbacks of MainActivity: the download dialog was closed. */
class MainActivityCallback(private val activity: MainActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        activity.y().isDownloadDialogShown = false
    }
}
