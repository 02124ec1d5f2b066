package unnamed

import kotlinx.coroutines.channels.Channel
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

/**
 * The view model of MainActivity: what reaches the activity (shared text, notification taps) and
 * what its download dialog answers. The download path consumes these channels.
 */
class MainViewModel : BaseViewModel() {
    /** Text shared into the app, holding links to download. */
    val sharedTextFlow = Channel<String>(Channel.UNLIMITED)

    /** Download ids of the notifications that ask to download all or choose. */
    val notificationDownloadIdFlow = Channel<String>(Channel.UNLIMITED)

    /** Infos whose media the user is asked about (download all or choose). */
    val askMediaEvent = Channel<DownloadInfo>(Channel.UNLIMITED)

    /** Infos whose media are all to be downloaded now (the download dialog's first choice). */
    val downloadNowFlow = Channel<DownloadInfo>(Channel.UNLIMITED)

    /** Infos whose media the user chooses (the dialog's second choice). */
    val chooseMediaFlow = Channel<DownloadInfo>(Channel.UNLIMITED)

    var isDownloadDialogShown = false
}
