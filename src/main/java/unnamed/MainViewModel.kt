/*
 * Turns what reaches the main activity into events for it. The init block starts one
 * viewModelScope coroutine per job: the rate-dialog check, the update check, the ad state followed
 * by the Appodeal key, and three loops that drain the shared-text, notification and download-now
 * channels for the view model's lifetime. Shared text goes through handleNewLinks to
 * AppContainer.downloadLinks. Notification taps load the stored DownloadInfo and post it to the
 * download-now, choose, ask or already-downloaded channel. Settings come from AppSettings prefs
 * and the remote config, and the activity reads every outgoing channel.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import androidx.work.WorkManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

/**
 * The view model of MainActivity: what reaches the activity (shared text, notification taps) and
 * what its download dialog answers. Its link handling is HomeViewModel's (handleNewLinks): each
 * shared text goes to AppContainer.downloadLinks, the info job.
 */
class MainViewModel(private val appContainer: AppContainer) : BaseViewModel() {
    /** Text shared into the app, holding links to download. */
    val sharedTextFlow = Channel<String>(Channel.UNLIMITED)

    /** Download ids of the notifications that ask to download all or choose, with the action tapped. */
    val notificationDownloadIdFlow = Channel<Pair<String?, String>>(Channel.UNLIMITED)

    /** Infos whose media the user is asked about (download all or choose). */
    val askMediaEvent = Channel<DownloadInfo>(Channel.UNLIMITED)

    /** Infos whose media are all to be downloaded now (the download dialog's first choice). */
    val downloadNowFlow = Channel<DownloadInfo>(Channel.UNLIMITED)

    /** Infos whose media the user chooses (the dialog's second choice). */
    val chooseMediaFlow = Channel<DownloadInfo>(Channel.UNLIMITED)

    /** Infos with media downloaded before, whose user is told so and asked again (HomeViewModel's). */
    val alreadyDownloadedEvent = Channel<DownloadInfo>(Channel.UNLIMITED)

    var isDownloadDialogShown = false

    /** Show the rate-app dialog. */
    val rateDialogEvent = Channel<Unit>(Channel.CONFLATED)

    //Исходное состояние показа диалога оценки. Если показано, другие показы будут пропущены до следующего раза.
    var rateDialogShown = false

    /** The Appodeal key, handed on unless the user is ad-free (HomeViewModel's appodealKeyEvent). */
    val appodealKeyEvent = Channel<String>(Channel.UNLIMITED)

    /** Показать рекламу: an interstitial, if the ad SDK has one (HomeViewModel's adsEvent). */
    val adsEvent = Channel<Unit>(Channel.UNLIMITED)

    /** Показать запрос на обновление приложения (HomeViewModel's appUpdateEvent). */
    val appUpdateEvent = Channel<Unit>(Channel.CONFLATED)

    /**
     * A getter, so the remote config is read anew on every access. The cast throws
     * ClassCastException if the container's config is of another type.
     */
    private val remoteConfig get() = (appContainer.config as RemoteConfigRepository).remoteConfig

    /**
     * Each job runs in its own coroutine, so they go on independently and are all cancelled when
     * the view model is cleared. The UNLIMITED channels buffer events sent before the activity
     * starts collecting.
     */
    init {
        viewModelScope.launch { loadRateDialog() }
        viewModelScope.launch { checkMediaEnabled() } // показать запрос на обновление, если он не скрыт сегодня
        // These two run in one coroutine, so the Appodeal key is posted only after the ad state
        // has been checked.
        viewModelScope.launch {
            loadAdsState() //загрузить состояние рекламы
            loadAppodealKey() // передать ключ Appodeal, если реклама не отключена
        }
        // Each text is handled, including the downloadLinks call, before the next one is taken
        // from the channel.
        viewModelScope.launch { for (text in sharedTextFlow) handleNewLinks(listOf(text)) }
        viewModelScope.launch {
            // The pair is destructured in order: the action first, then the download id. A null
            // action falls to the else branch of onNotificationAction.
            for ((action, id) in notificationDownloadIdFlow) onNotificationAction(action, id)
        }
        // Infos are downloaded one at a time on the IO dispatcher, each through a new
        // DownloadManagerImpl.
        viewModelScope.launch { for (info in downloadNowFlow) withContext(Dispatchers.IO) { DownloadManagerImpl().download(info) } }
    }

    private suspend fun loadRateDialog() { // не показывайте событие RateDialog, если оно отключено
        val enableShowRateApp = AppSettings.instance.prefs.getBoolean("KEY_IS_SHOW_RATE_APP_DIALOG_ENABLED", true)
        if (!enableShowRateApp) return
        // A missing key counts as 0. The test is strictly more than 5: a count of 5 shows nothing,
        // and 6 shows the dialog.
        val countMediaDownloaded = AppSettings.instance.prefs.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0)
        // показывать событие RateDialog, если было загружено больше 5 медиа
        if (countMediaDownloaded > 5 && !rateDialogShown) {
            // Set before posting, so later calls in this ViewModel's lifetime do nothing.
            rateDialogShown = true
            // trySend on a CONFLATED channel always succeeds, and an earlier event that has not
            // been read yet is replaced.
            rateDialogEvent.trySend(Unit) //показать диалог с опросом оценки.
        }
    }

    private suspend fun checkMediaEnabled() { // показать запрос на обновление, если он не скрыт сегодня
        if (isNotDismissedToday()) appUpdateEvent.trySend(Unit)
    }

    // Проверьте, скрыл ли пользователь запрос на обновление сегодня
    suspend fun isNotDismissedToday(): Boolean {//скрытый сегодня
        // Example: a dismissal 23 hours ago gives 82,800,000 / 86,400,000 = 0, so the result is
        // false. One 25 hours ago gives 1, so the result is true.
        val current = System.currentTimeMillis()
        // A missing key reads as 0, so the difference is the whole clock value and the result is
        // true.
        val akhirSession = AppSettings.instance.prefs.getLong("KEY_APP_UPDATE_USER_DISMISS_MILLIS", 0)
        // Whole 24-hour spans since the dismissal, not calendar days; abs for a clock set backwards
        return abs(current - akhirSession) / 86400000L != 0L
    }

    // InitTasksCoroutine's last task: the update request was dismissed now
    fun dismissAppUpdate() {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // isNotDismissedToday sees the new time immediately.
        AppSettings.instance.prefs.edit().putLong("KEY_APP_UPDATE_USER_DISMISS_MILLIS", System.currentTimeMillis()).apply()
    }

    /**
     * Загрузить ссылки. The choose-media dialog that could take them instead is not built, so
     * they always go to the info job.
     */
    suspend fun handleNewLinks(list: List<Any>) {
        // Entries that are not strings are dropped. An empty list, or one with no strings, does
        // nothing further.
        val links = withContext(Dispatchers.IO) { list.filterIsInstance<String>() }
        if (links.isNotEmpty()) {
            // downloadLinks receives a fresh ArrayList copy of the links.
            val linkList = ArrayList(links)
            withContext(Dispatchers.IO) { appContainer.downloadLinks(linkList) }
            // InitTasksCoroutine's task 2: an ad once the downloads are over, if remote config says so
            viewModelScope.launch {
                // This runs in a coroutine apart from handleNewLinks, so handleNewLinks returns
                // once the links are handed over while this one waits on WorkManager.
                awaitDownload()
                // The remote flag is read only after every download has ended.
                if (remoteConfig.getBoolean("DISPLAY_ADS_AFTER_DOWNLOADING_MEDIA")) showAd()
            }
        }
    }

    /**
     * Загружайте состояние рекламы: the ad event fires when ads are on remotely, the user is not
     * ad-free and has downloaded 2 to 5 media or more than 7.
     */
    private suspend fun loadAdsState() {
        val count = AppSettings.instance.prefs.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0)
        val adsEnabled = remoteConfig.getBoolean("ADS_ENABLED")
        // With ads off remotely, neither the count nor the ad-free state is checked.
        if (!adsEnabled) return
        val dismissedAds = appContainer.settings.isAdFree()
        // Counts 0, 1, 6 and 7 give no event. Counts 2 through 5, and 8 or more, do.
        if (!dismissedAds && (count in 2..5 || count > 7)) adsEvent.trySend(Unit)
    }

    // Объявить внешнее событие для загрузки Appodeal, если разрешено: only the ad-free state counts
    private suspend fun loadAppodealKey() {
        if (!appContainer.settings.isAdFree()) appodealKeyEvent.trySend(remoteConfig.getString("APPODEAL_APP_KEY"))
    }

    // InitTasksCoroutine's task 1: the ad after a download, for an unpaid user with ads on
    private suspend fun showAd() {
        // These are the same two checks as loadAdsState, without the download count.
        if (remoteConfig.getBoolean("ADS_ENABLED") && !appContainer.settings.isAdFree()) adsEvent.trySend(Unit)
    }

    // Waits until every download job (info and media steps) has ended
    private suspend fun awaitDownload() = withContext(Dispatchers.IO) {
        val workManager = WorkManager.getInstance(appContainer.context)
        // get() blocks the IO thread on WorkManager's future. The loop polls every 500 ms until
        // every job tagged with DownloadWorker's class name is finished (succeeded, failed or
        // cancelled). An empty list counts as all finished, so the loop returns at once when
        // nothing is queued.
        while (!workManager.getWorkInfosByTag(DownloadWorker::class.java.name).get().all { it.state.isFinished }) delay(500L)
    }

    /**
     * The stored info of a download whose notification was tapped: ASK asks (the download dialog),
     * CHOOSE goes to the choice of media; any other mode does nothing here.
     */
    suspend fun checkMultipleMedia(multipleMediaMode: MultipleMediaMode, downloadId: String) {
        // A missing info posts nothing.
        val li: DownloadInfo? = withContext(Dispatchers.IO) { DownloadManagerImpl().loadDownloadInfo(downloadId) }
        if (li != null) {
            // The two modes exclude each other, so at most one event is sent.
            if (multipleMediaMode == MultipleMediaMode.ASK) askMediaEvent.trySend(li)
            if (multipleMediaMode == MultipleMediaMode.CHOOSE) chooseMediaFlow.trySend(li)
        }
    }

    /**
     * A tap on the choice notification: its Download button downloads all the media, its Choose
     * button opens the choice; a tap on the notification itself tells of media downloaded before
     * (when the check is on) or asks as the mode says.
     */
    suspend fun onNotificationAction(action: String?, downloadId: String) {
        // The two action strings are matched exactly. Any other string, or null, takes the else
        // branch.
        when (action) {
            "ACTION_DOWNLOAD_ALL" -> loadDownloadInfo(downloadId)?.let { downloadNowFlow.trySend(it) }
            "ACTION_CHOOSE" -> loadDownloadInfo(downloadId)?.let { chooseMediaFlow.trySend(it) }
            else -> if (!checkDownloadedMedia(downloadId)) {
                // The multiple-media mode decides only when no already-downloaded notice was
                // posted.
                checkMultipleMedia(appContainer.mediaDownloadSettings.getMultipleMediaMode(), downloadId)
            }
        }
    }

    /** Whether the stored info has media downloaded before and the user was told so (HomeViewModel's check). */
    suspend fun checkDownloadedMedia(downloadId: String): Boolean {
        if (!appContainer.mediaDownloadSettings.isCheckDownloadedMediaEnabled()) return false
        val li = loadDownloadInfo(downloadId) ?: return false
        // Only the first post's media are looked at, and one downloaded item is enough.
        if (li.posts.first().media.none { it.isDownloaded }) return false
        alreadyDownloadedEvent.trySend(li)
        return true
    }

    /**
     * Each call makes a new DownloadManagerImpl and does the read on the IO dispatcher.
     */
    private suspend fun loadDownloadInfo(downloadId: String): DownloadInfo? =
        withContext(Dispatchers.IO) { DownloadManagerImpl().loadDownloadInfo(downloadId) }
}
