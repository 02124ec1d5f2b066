/*
 * Turns a batch of shared links held in the worker's input data into post metadata and decides
 * what happens next: hand the result on, show a choice notification, or just finish. performWork
 * takes the shared URL semaphore, waits for the app to be in the foreground on newer Android
 * versions, registers progress, then has processUrls check, record and fetch each link in turn.
 * notifyDownloadInfo then turns the collected posts into a worker result. The onFailure, onTimeout
 * and onResult hooks clean up database rows, stored results, the status notification and session
 * flags. currentIndex is shared state that ties the loop to the progress notification.
 */
package unnamed

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Patterns
import com.google.firebase.analytics.ParametersBuilder
import java.net.URL
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.data.response.exceptions.NotAuthDownloadInfoException
import ru.melronia.tiktok.downloader.main.App
import ru.melronia.tiktok.downloader.receivers.download.DeleteAlreadyDownloadNotificationReceiver
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

class DownloadInfoWorkerDelegate(override val worker: DownloadWorker) : BaseCoroutineWorker(worker) {
    companion object {
        /**
         * Lives in the companion object, so every delegate instance in the process shares this one
         * semaphore.
         */
        val semaphore = UrlSemaphore(8)
    }

    /**
     * Zero-based index of the URL being handled; showStatusNotification reads it, so the first
     * link shows as 0 of N.
     */
    var currentIndex = 0

    private val isAuthorized: Boolean by lazy { SessionRegistry.sessions.isNotEmpty() }

    private val dependencies: AppContainer by lazy { AppContainer.get(applicationContext) }

    /**
     * Read on first access; a missing URL array throws IllegalArgumentException, which in
     * performWork happens inside semaphore.acquire, before the try block, so release is never
     * reached.
     */
    private val urls: List<String> by lazy {
        worker.inputData.getStringArray(DownloadWorker.KEY_URLS)
            ?.toList()
            ?: throw IllegalArgumentException()
    }

    /**
     * Cached once for the delegate's lifetime, so notifyDownloadInfo and isAlreadyDownloaded do
     * not see a subscription change mid-run, while the ad check in processUrls asks the
     * subscription manager afresh each time.
     */
    private val isPremium: Boolean by lazy { dependencies.subscriptionManager.isSubscribed() }

    /**
     * Cancels the status notification, whose id is derived from workId's hashCode, and marks every
     * registered session inactive while holding the lock on the sessions collection.
     */
    val cleanup: () -> Unit = {
        CrashlyticsHelper.log("DownloadInfoWorkerDelegate.cleanup: finish")

        val notificationId = workId.hashCode()
        (applicationContext.getSystemService("notification") as NotificationManager)
            .cancel(notificationId)

        synchronized(SessionRegistry.sessions) {
            SessionRegistry.sessions.forEach { handle -> handle.session.isActive.set(false) }
        }
    }

    override suspend fun onResult() {
        val appContext = applicationContext
        // Uses the same hashCode derivation as cleanup, so both cancel the same notification.
        val notificationId = workId.hashCode()
        (appContext.getSystemService("notification") as NotificationManager)
            .cancel(notificationId)

        // Locks the same collection object as cleanup, so the two never iterate it at once;
        // sessions are only flagged inactive, not removed.
        synchronized(SessionRegistry.sessions) {
            SessionRegistry.sessions
                .forEach { handle -> handle.session.isActive.set(false) }
        }

        CrashlyticsHelper.log("DownloadInfoWorkerDelegate.cleanup: finish")
    }

    override suspend fun onFailure(throwable: Throwable) {
        // Waits on the progress tracker gate for this worker's name before touching storage, as
        // every terminal path here does.
        dependencies.progressTracker.awaitGate(name)

        val downloadInfoDao = dependencies.database.downloadInfoDao()
        val id = workId
        // Only the throwable's toString is stored, for example "java.io.IOException: timeout", not
        // the stack trace.
        val description = throwable.toString()

        downloadInfoDao.setWorkFailure(id, description)
        dependencies.resultStorage.remove(workId)
    }

    override suspend fun onTimeout() {
        dependencies.progressTracker.awaitGate(name)
        // Rows for this work id are cancelled first and then deleted, and the stored result is
        // dropped last.
        dependencies.database.downloadDao().cancelByWorkId(workId)
        dependencies.database.downloadDao().deleteByWorkId(workId)
        dependencies.resultStorage.remove(workId)
    }

    override suspend fun performWork(): WorkerResult {
        CrashlyticsHelper.log("DownloadInfoWorkerDelegate.work: start")

        // Acquired with the whole URL list before the try block and released with the same list in
        // finally, so every exit from the try block, returned or thrown, releases it.
        semaphore.acquire(urls)
        try {
            // On Android 12 (S) and later the worker checks whether the process has foreground
            // importance and suspends until it does; on older versions this check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                App.requireInstance()
                val processInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(processInfo)
                val foregroundState =
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

                if (!foregroundState) {
                    waitForForeground()
                }
            }

            BaseCoroutineWorker.showToast(R.string.notification_download_started)
            // Max is the number of links, so three links give max 3, and later updates report
            // currentIndex against it.
            dependencies.progressTracker.addProgress(
                ProgressInfo(
                    tag = name,
                    fileName = workId,
                    max = urls.size,
                    type = ProgressType.DOWNLOAD_INFO
                )
            )
            showStatusNotification(DownloadResultType.DOWNLOAD)

            // The info row is marked as processing before the loop, so failure and timeout hooks
            // run against a row already in that state.
            dependencies.database.downloadInfoDao().setProcessing(workId)

            // The semaphore is released in the finally block, so it stays held through any ad waits
            // and notification work for the whole batch.
            return processUrls()
                .let { downloadInfo -> notifyDownloadInfo(downloadInfo) }
                .also { CrashlyticsHelper.log("DownloadInfoWorkerDelegate.work: finish") }
        } finally {
            semaphore.release(urls)
        }
    }

    // Waits while the condition holds, at most maxSeconds seconds
    private suspend fun waitForAds(maxSeconds: Long, condition: () -> Boolean) {
        var second = 0L
        while (condition() && second < maxSeconds) {
            delay(1.seconds)
            second++
        }
    }

    /**
     * Polls every 500 ms with no upper bound, delaying before the first check; it ends only on
     * foreground importance or when the coroutine is cancelled through delay.
     */
    private suspend fun waitForForeground() {
        do {
            delay(500.milliseconds)
            App.requireInstance()
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            val foregroundState =
                processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

            if (foregroundState) return
        } while (true)
    }

    /**
     * Each link is logged, skipped if the worker is stopped, shown in the notification, then
     * validated, recorded and fetched; successful posts and error types are collected, and a
     * summary notification is shown for the errors.
     */
    private suspend fun processUrls(): DownloadInfo {
        val foundPostInfo = mutableListOf<PostInfo>()
        val urlsError: MutableList<DownloadError> = mutableListOf()
        urls.forEachIndexed { index, url ->
            dependencies.analytics
            if (FirebaseAnalyticsTracker.isEnabled) {
                val builder = ParametersBuilder()
                builder.param("url", url)
                builder.param("authorized", false.toString())
                FirebaseAnalyticsTracker.firebaseAnalytics.logEvent("start_download_info", builder.bundle)
            }
            ErrorReporter.log("DownloadInfoWorkerDelegate:downloadInfo:url=$url")

            // Returning from the lambda skips only this link, so after a stop the remaining links
            // are still logged to analytics but get no database rows.
            if (worker.isStopped) return@forEachIndexed
            currentIndex = index
            showStatusNotification(DownloadResultType.DOWNLOAD)
            val rawInput = url
            val extractedUrl = extractUrl(rawInput)
            if (extractedUrl != null &&
                Pattern.compile("^.+(tiktok.+?/.+?|tt\\.site/t/.+?)").matcher(extractedUrl).find()
            ) {
                ErrorReporter.log("DownloadInfoWorkerDelegate:downloadInfo:validUrl")
                // The info row is inserted before the fetch so that both outcomes can update it by
                // infoId.
                val infoId = insertRecord(isAuthorized = true, error = null)
                saveUrlInfo(extractedUrl, infoId)

                when (val outcome = fetchDownloadInfo(extractedUrl, rawInput)) {
                    is DownloadOutcome.Success -> {
                        dependencies.analytics
                        if (FirebaseAnalyticsTracker.isEnabled) {
                            val builder = ParametersBuilder()
                            builder.param("url", extractedUrl)
                            builder.param("authorized", false.toString())
                            FirebaseAnalyticsTracker.firebaseAnalytics.logEvent("success_download_info", builder.bundle)
                        }
                        ErrorReporter.log("DownloadInfoWorkerDelegate:downloadInfo:success")

                        val postInfo = outcome.post
                        foundPostInfo += postInfo

                        // Ads are waited for only when there is no subscription and remote config
                        // enables them; the wait happens after every successful link while the
                        // semaphore is still held.
                        if (!dependencies.subscriptionManager.isSubscribed() &&
                            (dependencies.config as RemoteConfigRepository).remoteConfig.getBoolean("ADS_ENABLED")
                        ) {
                            val maxSeconds =
                                (dependencies.config as RemoteConfigRepository).remoteConfig.getLong("MAX_ADS_WAIT_SECONDS")

                            waitForAds(maxSeconds) { InterstitialAdState.isLoading }
                        }

                        // A null error and null stack trace mark the row as successful.
                        dependencies.database.downloadInfoDao().updateResult(null, null, infoId)
                    }

                    is DownloadOutcome.Failure -> {
                        val errorType = outcome.error

                        dependencies.analytics
                        if (FirebaseAnalyticsTracker.isEnabled) {
                            val builder = ParametersBuilder()
                            builder.param("url", extractedUrl)
                            builder.param("error_type", errorType.name)
                            builder.param("authorized", false.toString())
                            FirebaseAnalyticsTracker.firebaseAnalytics.logEvent("failure_download_info", builder.bundle)
                        }
                        // Only UNKNOWN_ERROR is sent to Crashlytics as a non-fatal exception;
                        // other types go only to analytics and the log.
                        if (errorType == DownloadError.UNKNOWN_ERROR) {
                            CrashlyticsHelper.shared?.recordException(
                                NotAuthDownloadInfoException(
                                    "$errorType $extractedUrl"
                                )
                            )
                        }

                        ErrorReporter.log("DownloadInfoWorkerDelegate:downloadInfo:error = ${errorType.name}")

                        val downloadInfoDao = dependencies.database.downloadInfoDao()
                        // Holds the throwable's toString rather than a full trace, and is null
                        // when the failure carries no throwable.
                        val stackTrace = outcome.throwable?.toString()

                        downloadInfoDao.updateResult(errorType, stackTrace, infoId)
                        urlsError += errorType
                    }
                }
            } else {
                CrashlyticsHelper.logWarning("Invalid Url: $extractedUrl \n Raw input: $rawInput")
                val onlyInvalidUrl = DownloadError.INVALID_URL_ERROR
                val urlId = insertRecord(false, onlyInvalidUrl)

                // Long input is cut for storage: a 400-character paste becomes its first 300
                // characters plus "...", 303 characters in all.
                val linkForSave = if (rawInput.length > 300) {
                    rawInput.substring(0, 300) + "..."
                } else rawInput
                saveUrlInfo(linkForSave, urlId)

                urlsError += onlyInvalidUrl
            }

            // Pauses only for batches of more than one link, and also after the last link.
            if (urls.size > 1) delay(URL_PROCESSING_DELAY)
        }

        // Exactly one error picks a title from its type, for example INVALID_URL_ERROR gives the
        // invalid-URL title and NOT_FOUND_ERROR the download-error title. Two or more errors give
        // a generic message, none gives no notification, and one failure among three links still
        // counts as a single error.
        if (urlsError.size == 1) {
            val errorMessageType = when (urlsError.first()) {
                DownloadError.INVALID_URL_ERROR -> ErrorMessageType.INVALID_URL_ERROR
                else -> ErrorMessageType.DOWNLOAD_ERROR
            }
            val notificationTitle = getErrorTitleByMessageType(errorMessageType, applicationContext)
            val notificationDescription =
                getErrorMessage(urlsError.first().toMessageType(), applicationContext)
            showDownloadNotification(
                notificationTitle,
                notificationDescription
            )
        } else if (urlsError.size > 1) showDownloadNotification(
            null,
            applicationContext.getString(R.string.error_many_downloads_message)
        )

        // Posts come only from successful fetches, in link order.
        return DownloadInfo(foundPostInfo)
    }

    // First link that looks like a TikTok URL, decoded; null when none is found
    private fun extractUrl(url: String): String? = runCatching {
        val links = buildList {
            val m = Patterns.WEB_URL.matcher(url)
            while (m.find()) {
                add(m.group())
            }
        }
        links.firstOrNull { link ->
            ("tiktok" in link || "tt.site" in link) &&
                    "tiktok.com/tiktoklite" !in link &&
                    runCatching { URL(link) }.isSuccess
        }?.let { link ->
            val decodedUrl = URLDecoder.decode(link, Charsets.UTF_8.name())
            if ("{" !in decodedUrl && "}" !in decodedUrl) decodedUrl
            else decodedUrl.substringBefore("?")
        }
    }.getOrNull()

    /**
     * Links the stored URL text to this worker and to the info row returned by insertRecord.
     */
    private fun saveUrlInfo(url: String, inputDataId: Long) {
        dependencies.database
            .downloadDao()
            .insert(
                DownloadEntity(
                    url = url, workId = workId, downloadInfoId = inputDataId
                )
            )
    }

    /**
     * Returns the id given by the DAO insert, which callers pass to saveUrlInfo and updateResult;
     * name and workId tie the row to this worker.
     */
    private fun insertRecord(isAuthorized: Boolean, error: DownloadError?): Long =
        dependencies.database
            .downloadInfoDao()
            .insert(
                DownloadInfoEntity(0L, name, workId, error, null, isAuthorized, false, false, false, false)
            )

    /**
     * Callers reach this only after checking that posts is non-empty, so first() has a post; only
     * single-link runs without premium, with the setting enabled, are checked, and one downloaded
     * media item is enough.
     */
    private suspend fun isAlreadyDownloaded(downloadInfo: DownloadInfo): Boolean {
        val checkDownloaded = dependencies.mediaDownloadSettings.isCheckDownloadedMediaEnabled()

        return checkDownloaded &&
                !isPremium &&
                urls.size == 1 &&
                downloadInfo.posts.first().media.any { it.isDownloaded }
    }

    private suspend fun isChoiceRequired(): Boolean {
        val multipleMediaMode = dependencies.mediaDownloadSettings.getMultipleMediaMode()

        // ASK and CHOOSE both mean the user must pick; any other mode downloads directly.
        return (multipleMediaMode == MultipleMediaMode.ASK || multipleMediaMode == MultipleMediaMode.CHOOSE)
    }

    private suspend fun fetchDownloadInfo(url: String, rawInput: String): DownloadOutcome {
        // Order matters: "/video/" is tested first, then "/photo/", then the mobile host list, so
        // a mobile host URL containing "/video/" is treated as a video.
        val urlType = when {
            Pattern.compile("^.+tiktok.+?/video/.+?").matcher(url).find() -> UrlType.VIDEO
            Pattern.compile("^.+tiktok.+?/photo/.+?").matcher(url).find() -> UrlType.CAROUSEL
            TikTokHosts.MOBILE_HOSTS.any { mobileUrlPart -> mobileUrlPart in url } -> UrlType.MOBILE
            else -> UrlType.UNKNOWN
        }

        val result: FetchResult = when (urlType) {
            UrlType.MOBILE -> dependencies.mobileRepository.fetch(url)
            // The id is the text between "/video/" and any query, for example
            // "…/video/7234?lang=en" gives "7234"; a non-digit id makes the repository receive
            // FetchFailure() instead of a media request.
            UrlType.VIDEO -> dependencies.videoRepository.fetch(
                url, url.substringAfter("/video/", "").substringBefore("?")
                    .let { videoId -> if (TextUtils.isDigitsOnly(videoId)) videoId else null }
                    ?.let { videoId -> FetchSuccess(MediaRequest(videoId, MediaType.VIDEO, null)) }
                    ?: FetchFailure()
            )

            UrlType.CAROUSEL -> dependencies.carouselRepository.fetch(
                url, url.substringAfter("/photo/", "").substringBefore("?")
                    .let { carouselId -> if (TextUtils.isDigitsOnly(carouselId)) carouselId else null }
                    ?.let { carouselId -> FetchSuccess(MediaRequest(carouselId, MediaType.UNKNOWN, null)) }
                    ?: FetchFailure()
            )

            UrlType.UNKNOWN -> {
                CrashlyticsHelper.logWarning("Unsupported URL $url \n Raw input: $rawInput")

                // A fresh Throwable is attached, so the stored stack trace text is non-null for
                // unsupported links.
                FetchFailure(UrlError.UNSUPPORTED_URL_ERROR, Throwable())
            }
        }

        return when (result) {
            is FetchSuccess -> DownloadOutcome.Success(dependencies.postInfoMapper.map(url, result.value))

            is FetchFailure -> {
                // Fetch errors are matched to download errors by their position in the enum
                val error = when (result.error.ordinal) {
                    // Ordinals 0 and 1 both become UNKNOWN_ERROR, and an ordinal above 16 throws,
                    // which escapes processUrls and ends the work through performWork.
                    0, 1 -> DownloadError.UNKNOWN_ERROR
                    2 -> DownloadError.NEED_LOGIN_ERROR
                    3 -> DownloadError.NOT_FOUND_ERROR
                    4 -> DownloadError.NO_MEDIA_ERROR
                    5 -> DownloadError.NO_DATA_ERROR
                    6 -> DownloadError.SERVER_ERROR
                    7 -> DownloadError.CAPTCHA_ERROR
                    8 -> DownloadError.ONLY_SUPERSUB
                    9 -> DownloadError.TOO_MANY_REQUESTS_ERROR
                    10 -> DownloadError.UNSUPPORTED_URL_ERROR
                    11 -> DownloadError.VIDEO_UNAVAILABLE
                    12 -> DownloadError.MUSIC_NOT_EXIST
                    13 -> DownloadError.REGIONAL_RESTRICTIONS
                    14 -> DownloadError.PRIVATE_POST
                    15 -> DownloadError.PRIVATE_ACCOUNT
                    16 -> DownloadError.AUDIENCE_RESTRICTED
                    else -> throw NoWhenBranchMatchedException()
                }
                DownloadOutcome.Failure(error, result.throwable)
            }
        }
    }

    /**
     * Empty results remove the stored result and succeed; otherwise the info is stored and, in
     * order, an already-downloaded notice, a media-choice notice, or a WorkerDownloadInfoResult
     * carrying the posts is produced.
     */
    private suspend fun notifyDownloadInfo(downloadInfo: DownloadInfo): WorkerResult {
        if (downloadInfo.posts.isEmpty()) {
            dependencies.progressTracker.awaitGate(name)
            dependencies.resultStorage.remove(workId)
            return WorkerSuccessResult()
        }

        // Stored under workId before branching, so both notification paths leave it in place,
        // unlike the empty path, which removes it.
        dependencies.resultStorage.put(workId, "KEY_DOWNLOAD_INFO", downloadInfo.toJson())

        if (isAlreadyDownloaded(downloadInfo)) {
            dependencies.progressTracker.awaitGate(name)
            dependencies.database.downloadInfoDao().setAlreadyDownloaded(workId)
            if (AppNotifications.isEnabled) {
                val title = applicationContext.getString(R.string.already_download_any_media_title)
                // The "all" message is used only when every media item of the first post is
                // downloaded; otherwise the "any" message is shown.
                val messageRes = if (!isPremium && urls.size == 1) {
                    if (downloadInfo.posts.first().media.all { it.isDownloaded }) {
                        R.string.already_download_all_media_message
                    } else {
                        R.string.already_download_any_media_message
                    }
                } else {
                    R.string.already_download_any_media_message
                }
                val message = applicationContext.getString(messageRes)
                val downloadButton = applicationContext.getString(R.string.already_download_button)
                val chooseButton = applicationContext.getString(R.string.already_choose_button)

                // The delete intent carries workId under KEY_DOWNLOAD_ID and is given only to this
                // notification; the multiple-media notification passes null.
                val deleteIntent = Intent(applicationContext, DeleteAlreadyDownloadNotificationReceiver::class.java)
                deleteIntent.putExtra("KEY_DOWNLOAD_ID", workId)

                val notification = createChoiceNotification(
                    applicationContext, deleteIntent, workId, title, message, downloadButton, chooseButton
                )
                (applicationContext.getSystemService("notification") as NotificationManager)
                    .notify(16082021, notification)
            }
            return WorkerSuccessResult()
        }

        // Choice is asked only for a single link without premium whose first post has more than
        // one media item, for example a four-image carousel in ASK mode.
        val choiceRequired =
            if (!isPremium && urls.size == 1 && downloadInfo.posts.first().media.size > 1) isChoiceRequired()
            else false
        if (!choiceRequired) return WorkerDownloadInfoResult(downloadInfo)

        dependencies.progressTracker.awaitGate(name)
        dependencies.database.downloadInfoDao().setMultiple(workId)
        if (AppNotifications.isEnabled) {
            val title = applicationContext.getString(R.string.app_name)
            val message = applicationContext.getString(R.string.download_multiple_media_title)
            val downloadAllButton = applicationContext.getString(R.string.download_multiple_media_download_all)
            val chooseButton = applicationContext.getString(R.string.download_multiple_media_choose)

            val notification = createChoiceNotification(
                applicationContext, null, workId, title, message, downloadAllButton, chooseButton
            )
            (applicationContext.getSystemService("notification") as NotificationManager)
                .notify(16082021, notification)
        }
        return WorkerSuccessResult()
    }

    /**
     * Updates the tracker first and then the foreground notification; DOWNLOAD shows currentIndex
     * against the link count, such as 1 of 3, while AWAIT_NETWORK shows a fixed message without
     * the index.
     */
    suspend fun showStatusNotification(downloadResultType: DownloadResultType) {
        dependencies.progressTracker.updateProgress(name, currentIndex, 0, 0, downloadResultType)

        when (downloadResultType) {
            DownloadResultType.DOWNLOAD -> {
                val downloadTitle =
                    applicationContext.getString(R.string.notification_download_info_title)
                val description = applicationContext.getString(
                    R.string.notification_download_info_message,
                    currentIndex, urls.size
                )

                updateForeground(android.R.drawable.stat_sys_download, downloadTitle, description, null)
            }

            DownloadResultType.AWAIT_NETWORK -> {
                val awaitNetworkTitle =
                    applicationContext.getString(R.string.notification_download_info_title)
                val description =
                    applicationContext.getString(R.string.notification_download_await_network)

                updateForeground(R.drawable.ic_download_off_notification, awaitNetworkTitle, description, null)
            }
        }
    }
}
