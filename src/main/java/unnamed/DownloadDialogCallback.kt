/*
 * A function object for one choice of the download dialog: invoking it posts info with trySend on
 * downloadNowFlow for index 0, or on chooseMediaFlow otherwise, both reached through the activity.
 */
package unnamed

import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

/** The choices of the download dialog: 0 downloads all the media of [info], 1 lets the user choose. */
class DownloadDialogCallback(private val activity: MainActivity, private val info: DownloadInfo, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 0) activity.y().downloadNowFlow.trySend(info) else activity.y().chooseMediaFlow.trySend(info)
    }
}
