/*
 * Turns the stored downloads into screen rows and carries out the rows' actions. The DAO's flow is
 * mapped through downloadStatus on every emission, so each change in the rows yields fresh states.
 * cancel stops the WorkManager job of whichever step is running. retry and delete remove the saved
 * media files and the rows on the IO dispatcher. retry then queues the link again through
 * AppContainer.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The state of a download, in the order the mapping tests them (TaggedHolder.mapDownloadItems). */
enum class DownloadStatus { DOWNLOADING_INFO, DOWNLOADING_MEDIA, DOWNLOAD_INFO_ERROR, DOWNLOAD_MEDIA_ERROR, DELETED, DOWNLOAD_SUCCESS }

/** A row of the downloads screen: the download's rows and its state. */
class DownloadItem(val entry: DownloadWithInfo, val status: DownloadStatus)

/**
 * The first matching test wins: an entry whose info has an error while its media are still
 * downloading is DOWNLOADING_MEDIA. A finished info without its post yet is still DOWNLOADING_INFO;
 * a download whose post is gone is DELETED.
 */
fun downloadStatus(entry: DownloadWithInfo): DownloadStatus {
    val info = entry.downloadInfo
    val media = entry.downloadPostInfo
    return when {
        // && binds tighter than ||. The line reads as: info is downloading, or there is no
        // postInfo while info exists without an error.
        info != null && info.isDownloading || entry.postInfo == null && info != null && info.error == null -> DownloadStatus.DOWNLOADING_INFO
        media != null && media.isDownloading -> DownloadStatus.DOWNLOADING_MEDIA
        info != null && info.error != null -> DownloadStatus.DOWNLOAD_INFO_ERROR
        // A media step that stopped short counts as failed even without an error. For example, 7
        // of 10 saved with isDownloading false gives DOWNLOAD_MEDIA_ERROR.
        media != null && (!media.isDownloading && media.countDownloadedMedia < media.countMedia || media.error != null) -> DownloadStatus.DOWNLOAD_MEDIA_ERROR
        entry.post == null -> DownloadStatus.DELETED
        else -> DownloadStatus.DOWNLOAD_SUCCESS
    }
}

fun mapDownloadItems(list: List<DownloadWithInfo>): List<DownloadItem> = list.map { DownloadItem(it, downloadStatus(it)) }

/** The downloads screen: the Download rows with their states, and the rows' actions. */
class DownloadsViewModel : BaseViewModel() {
    /**
     * Both are getters, so they are fetched on each use and the view model stores no Context.
     */
    private val context: Context get() = AppHolder.getApp()
    private val container: AppContainer get() = AppContainer.get(context)

    val items = object : FlowSource<List<DownloadItem>> {
        override val flow: Flow<List<DownloadItem>> = container.database.downloadDao().load().map(::mapDownloadItems)
    }

    // The info step runs under the Download row's work id, the media step under its DownloadPostInfo's
    fun cancel(item: DownloadItem) {
        // The chosen id must be a UUID string, since UUID.fromString throws otherwise.
        val workId = if (item.status == DownloadStatus.DOWNLOADING_MEDIA) item.entry.downloadPostInfo!!.downloadId else item.entry.download.workId
        WorkManager.getInstance(context).cancelWorkById(UUID.fromString(workId))
    }

    // The failed row gives way to a new download of its link
    fun retry(item: DownloadItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // remove runs first in the same coroutine, so the failed row's files and rows are gone
            // before downloadLinks is called.
            remove(item)
            container.downloadLinks(listOf(item.entry.download.url))
        }
    }

    fun delete(item: DownloadItem) {
        // Only the two running states have a job to cancel. Finished, failed and deleted rows go
        // straight to removal.
        if (item.status == DownloadStatus.DOWNLOADING_INFO || item.status == DownloadStatus.DOWNLOADING_MEDIA) cancel(item)
        viewModelScope.launch(Dispatchers.IO) { remove(item) }
    }

    // The saved files of the post, then the rows
    private fun remove(item: DownloadItem) {
        // Each media file of the post is deleted by its path. Entries with a null path are
        // skipped, and a failed File.delete is ignored.
        item.entry.post?.let { post ->
            container.database.getEntityDao4().getByPostId(post.id).forEach { media -> media.path?.let { File(it).delete() } }
        }
        container.database.downloadDao().delete(item.entry)
    }
}
