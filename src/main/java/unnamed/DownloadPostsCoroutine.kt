/*
 * Downloads the given posts one after another and keeps the delegate's progress counters current.
 * Each post is prepared by the delegate, then its media are downloaded with retries and handed to
 * onMediaDownloaded one by one, which collects results into a per-post list. A finally block
 * always passes that list and a counter shared across posts to onPostDownloaded. When every post
 * is processed, a notification with the counter's total is shown unless the worker has been
 * stopped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

class DownloadPostsCoroutine(
    private val delegate: DownloadMediaWorkerDelegate,
    private val posts: List<PostInfo>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val downloadInfo = this.delegate.downloadInfo.value as DownloadInfo
        // Posts in the full download info but absent from this list count as completed, so 10
        // known posts with 3 queued start the count at 7.
        this.delegate.completedCount = downloadInfo.posts.size - this.posts.size
        var totalMedia = 0
        for (post in this.posts) {
            totalMedia += post.media.size
        }
        // Likewise the media of those posts count as downloaded
        this.delegate.downloadedMediaCount = this.delegate.getMediaCount() - totalMedia
        val counter = DownloadCounter()

        for (post in this.posts) {
            // Cancellation is checked before each post, so no new post is prepared once the scope
            // is cancelled.
            scope.ensureActive()
            CrashlyticsHelper.log("DownloadMediaWorkerDelegate:downloadPost:url = ${post.url}")
            val taskContext = this.delegate.prepareDownload(post)
            val mediaPaths = ArrayList<Any>()

            try {
                for (media in post.media) {
                    scope.ensureActive()
                    // The media file name is the post's base name, an underscore, then the current
                    // time in milliseconds.
                    val fileName = taskContext.details.baseName + "_" + System.currentTimeMillis()
                    val entry = DownloadTask(media, fileName)
                    val path =
                        this.delegate.downloadWithRetry(entry, taskContext, post.cookie)
                    // NonCancellable lets a file that was already downloaded be recorded even if
                    // cancellation arrives at that moment.
                    withContext(NonCancellable) {
                        this@DownloadPostsCoroutine.delegate.onMediaDownloaded(
                            media,
                            taskContext,
                            path,
                            mediaPaths
                        )
                    }

                    // Counts rise only after a media succeeds, and if downloadWithRetry throws
                    // they are skipped while the finally block still runs.
                    delegate.downloadedMediaCount++
                }
                delegate.completedCount++
            } finally {
                // Post results are handed over even when the download was cancelled or failed
                withContext(NonCancellable) {
                    this@DownloadPostsCoroutine.delegate.onPostDownloaded(
                        taskContext,
                        counter,
                        post,
                        mediaPaths
                    )
                }
            }
            // Pause between posts only when several are queued
            if (this.posts.size > 1) {
                delay(500L)
            }
        }

        // The notification shows how many posts the shared counter recorded through
        // onPostDownloaded.
        if (this.delegate.worker2.isStopped() == false) {
            this.delegate.showNotification(counter.count)
        }
    }
}
