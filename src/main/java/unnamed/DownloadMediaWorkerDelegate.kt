/*
 * Downloads the media of every post in the stored DownloadInfo, records each post and item in the
 * database, and keeps the foreground and result notifications up to date. For each post the calls
 * depend on one another in order. prepareDownload inserts the post's rows and returns a
 * PostTaskContext. For each item, downloadWithRetry saves the file and leaves any failure on the
 * context, which onMediaDownloaded writes into a Media row and then clears, and onPostDownloaded
 * afterwards closes the post's row from the counts the context gathered. The stored DownloadInfo
 * is removed whether the work succeeds, fails or times out.
 */
package unnamed

import android.app.NotificationManager
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.preference.PreferenceManager
import com.google.firebase.analytics.ParametersBuilder
import java.io.File
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

/**
 * The media step: the stored DownloadInfo (KEY_DOWNLOAD_INFO) of this download id, post by post
 * (DownloadPostsCoroutine), each media item fetched with retries on network errors only and saved
 * in the chosen document tree when MediaDownloadSettings gives one (DocumentSizeHelper,
 * UriStreamCopier), else in the app's storage (filesDir/media).
 */
class DownloadMediaWorkerDelegate(override val worker: DownloadWorker, val manager: DownloadManager2?, val flags: Int) :
    BaseCoroutineWorker(worker) {
    private val dependencies: AppContainer by lazy { AppContainer.get(applicationContext) }

    private val downloadId: String by lazy { worker.inputData.getString(DownloadWorker.KEY_DOWNLOAD_ID).orEmpty() }

    /**
     * Parsed from resultStorage on first use and typed Any, so every use casts it to DownloadInfo;
     * a read or parse failure is thrown at that first use.
     */
    val downloadInfo: Lazy<Any> = lazy {
        JsonHelper.mapper.readValue(
            dependencies.resultStorage.getString(downloadId, DownloadWorker.KEY_DOWNLOAD_INFO),
            DownloadInfo::class.java
        )
    }

    val worker2: DownloadWorker get() = worker

    /**
     * Shown in the progress message as the number of finished posts, out of the number of posts.
     */
    var completedCount = 0
    var downloadedMediaCount = 0

    // Posts with a media item that could not be saved; their error notification stays shown
    private var postsWithErrors = 0

    // The media of all posts, the progress's whole
    fun getMediaCount(): Int = (downloadInfo.value as DownloadInfo).posts.sumOf { it.media.size }

    /**
     * Cancels the notification whose id is workId.hashCode(); resultStorage is left as it is.
     */
    override suspend fun onResult(): Any? {
        (applicationContext.getSystemService("notification") as NotificationManager).cancel(workId.hashCode())
        return null
    }

    /**
     * A failure drops the stored DownloadInfo, as a timeout and a successful performWork do, and
     * adds no result of its own.
     */
    override suspend fun onFailure(exception: Throwable): Any? {
        dependencies.resultStorage.remove(downloadId)
        return null
    }

    override suspend fun onTimeout(): Any? {
        dependencies.resultStorage.remove(downloadId)
        return null
    }

    /**
     * Failed media items do not fail the work: they end up in the rows and the notifications, and
     * WorkerSuccessResult comes back unless an exception escapes.
     */
    override suspend fun performWork(): WorkerResult {
        CrashlyticsHelper.log("DownloadMediaWorkerDelegate.work: start")
        val posts = (downloadInfo.value as DownloadInfo).posts
        notifyProgress(DownloadResultType.DOWNLOAD)
        // coroutineScope returns only after every coroutine started inside it has ended, so the
        // entry is removed after the last post; a child that throws cancels the others, and the
        // exception leaves performWork.
        coroutineScope { DownloadPostsCoroutine(this@DownloadMediaWorkerDelegate, posts).invoke(this) }
        dependencies.resultStorage.remove(downloadId)
        return WorkerSuccessResult()
    }

    // The PostInfo, DownloadPostInfo and Post rows of one post
    fun prepareDownload(post: PostInfo): PostTaskContext {
        val dao = dependencies.database.getEntityDao4()
        // thumbnailPath starts null; saveThumbnail records the thumbnail's path once the post's
        // first item is saved.
        val postInfoId = dao.insertPostInfo(PostInfoEntity(url = post.url, username = post.username, caption = post.caption, thumbnailPath = null, type = post.type))
        val downloadPostInfoId = dao.insertDownloadPostInfo(
            StoredEntity(downloadId = downloadId, workerId = name, countMedia = post.media.size, countDownloadedMedia = 0,
                isDownloading = true, isErrorShowed = false, isErrorViewed = false, error = null, throwable = null)
        )
        val postId = dao.insertPost(CachedEntity(postInfoId = postInfoId, downloadPostInfoId = downloadPostInfoId))
        // Example: a url ending in a/b/123?x=1 gives 123, while one ending in a slash gives an
        // empty string and so post.
        val baseName = post.url.substringAfterLast('/').substringBefore('?').ifEmpty { "post" }
        return PostTaskContext(postId, downloadPostInfoId, PostDetails(baseName), post.media.size)
    }

    /**
     * The file's path, or null when the server refused it or the retries ran out; the failure is
     * kept on the context for the Media row.
     */
    suspend fun downloadWithRetry(entry: DownloadTask, context: PostTaskContext, cookie: String?): String? {
        // Only the item's first resource is fetched; with no resources, first() throws here,
        // outside the retries.
        val resource = entry.media.resources.first()
        val call = RetryingSafeCall {
            dependencies.client.open(resource.url, cookie).use { response ->
                if (!response.isSuccessful) throw MediaRefusedException(response.code)
                // The chosen document tree when the settings allow it, else app storage
                DocumentSizeHelper.processDocument(
                    applicationContext, response.body!!, entry.fileName + "." + resource.format,
                    MediaMode(if (entry.media.isVideo) MediaKind.VIDEO else MediaKind.PHOTO),
                    DownloadProgressCallback(this, context)
                ).toString()
            }
        }
        call.maxRetries = 3
        call.delayMillis = 1000L
        call.retryHandler = { DownloadResultHandler(RetryPolicy2(1, this)).handleResult(it) }
        val result = call.execute()
        // Set to null after a success, so onMediaDownloaded sees a failure only for the item that
        // had one.
        context.error = result.exceptionOrNull()
        return result.getOrNull()
    }

    /**
     * Example with three items where the second fails: index goes 0, 1, 2, 3, failed ends at 1,
     * and mediaPaths holds two paths. When the first item fails, the thumbnail comes from the
     * first item that was saved.
     */
    fun onMediaDownloaded(media: MediaInfo, context: PostTaskContext, path: String?, mediaPaths: ArrayList<Any>) {
        val resource = media.resources.first()
        val error = context.error
        // A content: location goes in uri and anything else in path; every failure is stored as
        // SERVER_ERROR, with the exception's text in throwable.
        dependencies.database.getEntityDao4().insert(
            DownloadRecord(
                postId = context.postId, tiktokId = media.id, url = resource.url,
                uri = path?.takeIf { it.startsWith("content:") }, path = path?.takeUnless { it.startsWith("content:") },
                type = if (media.isVideo) "VIDEO" else "PHOTO", width = resource.width, height = resource.height,
                downloadError = if (error != null) DownloadError.SERVER_ERROR.name else null,
                throwable = error?.toString(), position = media.position,
            )
        )
        // Advanced before the next item starts, so DownloadProgressCallback counts this item as
        // complete.
        context.index++
        if (path != null) {
            // mediaPaths is still empty only for the first saved item; the thumbnail's Result is
            // not looked at.
            if (mediaPaths.isEmpty()) saveThumbnail(media, context, path)
            mediaPaths.add(path)
        } else {
            context.failed++
        }
        context.error = null
    }

    /**
     * The post's thumbnail (PostInfo.thumbnailPath, its card on the main screen), written when its
     * first item is saved: a copy in the cache, where the viewer keeps it (FileStore.copyToCache),
     * of the photo, or of a frame of the video, or where no frame can be taken, of the cover that
     * the post names (previewUrl), fetched as the media are. A failure leaves the card blank.
     */
    fun saveThumbnail(media: MediaInfo, context: PostTaskContext, path: String) = runCatching {
        // Named after the Post id. mkdirs does nothing when the folder exists, and every exception
        // in this block ends as a failed Result.
        val file = File(applicationContext.cacheDir, "thumbnails").apply { mkdirs() }.resolve("post_" + context.postId)
        val isFile = !path.startsWith("content:")
        @Suppress("DEPRECATION")
        val frame = if (media.isVideo && isFile) ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND) else null
        when {
            !media.isVideo -> (if (isFile) File(path).inputStream() else applicationContext.contentResolver.openInputStream(Uri.parse(path))!!)
                .use { input -> file.outputStream().use { input.copyTo(it) } }
            frame != null -> file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            else -> {
                // The cover is opened without a cookie argument; a non-2xx answer throws
                // MediaRefusedException, which runCatching keeps.
                dependencies.client.open(media.previewUrl!!).use { response ->
                    if (!response.isSuccessful) throw MediaRefusedException(response.code)
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }
        }
        // Reached only when the file above was written, because any throw skips this line.
        dependencies.downloadStateDao.updatePath(context.postId, file.path)
    }

    /**
     * Runs once a post's items are done. It adds the saved count to counter and to the stored
     * preference total, closes the DownloadPostInfo row, logs analytics unless the worker was
     * stopped, and shows the error notification when an item failed.
     */
    fun onPostDownloaded(context: PostTaskContext, counter: DownloadCounter, post: PostInfo, mediaPaths: ArrayList<Any>) {
        counter.count += mediaPaths.size
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The value is read and then written under the same key, and apply saves it to disk in the
        // background.
        prefs.edit().putInt("KEY_COUNT_MEDIA_DOWNLOADED", prefs.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0) + mediaPaths.size).apply()
        dependencies.database.getEntityDao4().finishDownloadPostInfo(
            context.downloadPostInfoId, mediaPaths.size,
            if (context.failed > 0) DownloadError.SERVER_ERROR else null
        )
        // resolveDownloadOutcome's analytics (DownloadMediaContinuation.kt, not built): by how many
        // of the post's media failed
        if (!worker.isStopped) {
            // With mediaCount 4: 0 failed gives success_download, 1 to 3 give
            // complete_download_with_errors, and 4 gives failure_download; a post with no items
            // and no failures counts as success.
            val event = when (context.failed) {
                0 -> "success_download"
                in 1 until context.mediaCount -> "complete_download_with_errors"
                else -> "failure_download"
            }
            dependencies.analytics
            // The event is logged only when the tracker is enabled, and authorized is always sent
            // as false.
            if (FirebaseAnalyticsTracker.isEnabled) {
                val builder = ParametersBuilder()
                builder.param("url", post.url)
                builder.param("post_type", post.type.name)
                builder.param("authorized", false.toString())
                FirebaseAnalyticsTracker.firebaseAnalytics.logEvent(event, builder.bundle)
            }
            if (context.failed > 0) CrashlyticsHelper.log("Download ${if (event == "failure_download") "failed" else "completed with errors"}: url=${post.url}")
        }
        if (context.failed > 0) {
            postsWithErrors++
            showDownloadNotification(
                applicationContext.getString(R.string.error_download_short_message),
                applicationContext.getString(R.string.error_download_message)
            )
        }
    }

    /**
     * DOWNLOAD shows finished posts out of all posts with the given progress, which is null at the
     * start; AWAIT_NETWORK shows the offline icon and message with no progress.
     */
    suspend fun notifyProgress(type: DownloadResultType, progress: Int? = null) {
        val title = applicationContext.getString(R.string.notification_download_media_title)
        when (type) {
            DownloadResultType.DOWNLOAD -> updateForeground(
                android.R.drawable.stat_sys_download, title,
                applicationContext.getString(R.string.notification_download_media_message, completedCount, (downloadInfo.value as DownloadInfo).posts.size),
                progress
            )
            DownloadResultType.AWAIT_NETWORK -> updateForeground(
                R.drawable.ic_download_off_notification, title,
                applicationContext.getString(R.string.notification_download_await_network), null
            )
        }
    }

    // The summary notification; it would replace an error notification, so errors keep theirs
    fun showNotification(count: Int) {
        // Example: 5 saved and no failing post shows the summary; 0 saved, or any failing post,
        // shows nothing here.
        if (count > 0 && postsWithErrors == 0) {
            showDownloadNotification(null, applicationContext.getString(R.string.notification_download_completed, count))
        }
    }
}

class PostDetails(val baseName: String)

/**
 * One instance per post, shared by downloadWithRetry, onMediaDownloaded and
 * DownloadProgressCallback, which all read and write its fields.
 */
class PostTaskContext(val postId: Long, val downloadPostInfoId: Long, val details: PostDetails, val mediaCount: Int) {
    var error: Throwable? = null
    /**
     * Counts the post's items that were not saved; 0 means the post succeeded.
     */
    var failed = 0
    // The media item being saved, and the last time its progress was written
    var index = 0
    var lastUpdateTime = 0L
}

/**
 * The app part of FlowCollectionCoroutine.kt's DownloadProgressCallback (that file, a mix with
 * kotlinx's combine internals, stays out of the build): a media item's percent becomes the post's
 * progress, written to its DownloadPostInfo row at most every 100 ms and always on completion, and
 * shown in the foreground notification.
 */
class DownloadProgressCallback(private val downloader: DownloadMediaWorkerDelegate, private val item: PostTaskContext) {
    suspend operator fun invoke(progress: Int) {
        // With 4 media, step is 25; at index 2 and progress 40, overall is 25 * 2 + 0.25 * 40 = 60.
        val step = 100.0f / item.mediaCount
        val overallProgress = (step * item.index + step / 100.0f * progress).toInt()
        val currentTimeMillis = System.currentTimeMillis()
        // Example: after a write at 1000 ms, a call at 1050 is skipped and one at 1101 is written,
        // and a progress of 100 is always written; lastUpdateTime belongs to the post, not to the
        // item.
        if (progress == 100 || currentTimeMillis - item.lastUpdateTime > 100L) {
            item.lastUpdateTime = currentTimeMillis
            AppContainer.get(downloader.applicationContext).database.getEntityDao4()
                .updateDownloadPostInfoProgress(item.downloadPostInfoId, overallProgress)
            // The notification gets the same percent, while its text still counts finished posts.
            downloader.notifyProgress(DownloadResultType.DOWNLOAD, overallProgress)
        }
    }
}

/**
 * fileName has no extension; downloadWithRetry adds a dot and the resource's format.
 */
class DownloadTask(val media: MediaInfo, val fileName: String)

/**
 * A running total across posts, to which onPostDownloaded adds each post's saved items.
 */
class DownloadCounter {
    var count = 0
}

class RetryPolicy2(val kind: Int, val target: Any)

// An HTTP answer other than 2xx: the server refused the media, no network error
class MediaRefusedException(val code: Int) : Exception("HTTP $code")

// Network errors are the I/O failures of the call; a refusal by the server is not one
fun Throwable.isNetworkError(): Boolean = this is IOException
