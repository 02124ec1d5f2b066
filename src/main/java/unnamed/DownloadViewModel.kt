/*
 * Drives one download request: it launches a start task when created, keeps the list of mapped
 * entries in its state, reloads that list on the IO dispatcher, and turns the chosen entries into
 * a DownloadInfo for a single post. Four conflated queues carry work and results, with
 * buildDownloadInfo posting to resultQueue and cancelPending closing jobQueue. A ProgressTracker
 * shares a ProgressStore and several task objects bound to this view model, and
 * applyDownloadSetting feeds it the current setting with a scope. Unchecked casts are suppressed
 * because task objects are cast to suspend block types.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaResourcesInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

class DownloadViewModel(
    @JvmField val request: DownloadRequest,
    @JvmField val delegate: MediaDelegate,
    @JvmField val checker: MediaDownloadSettings,
) : BaseViewModel2(request) {

    @JvmField val jobQueue = ConflatedQueue(3)
    @JvmField val resultQueue = ConflatedQueue(3)
    @JvmField val pendingQueue = ConflatedQueue(3)
    @JvmField val retryQueue = ConflatedQueue(3)
    @JvmField val sharedState = ProgressStore()
    /**
     * The tracker receives an empty HashMap, the shared progress store and five task objects that
     * each hold this view model, so its work refers back to the same instance.
     */
    @JvmField val progressTracker = ProgressTracker(
        HashMap<Any, Any>(),
        sharedState,
        OwnerTask(this, null, 1),
        DownloadStartTask(this, null, 1),
        DownloadEntryTask(this, null, 0),
        DownloadEntryTask(this, null, 1),
        DownloadStateTask(this, null, 0)
    )

    init {
        // Starting in viewModelScope ties the start task to this view model's lifetime, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(
            block = DownloadStartTask(this, null, 0) as suspend CoroutineScope.() -> Unit
        )
    }

    override suspend fun buildDownloadInfo(items: List<MappedEntry>) {
        val request = this.request
        resultQueue.post(
            DownloadInfo(
                listOf(
                    PostInfo(
                        request.postId,
                        request.authorName,
                        items.map { entry ->
                            val media = request.mediaItems[entry.mediaKey] as MediaItem
                            MediaInfo(
                                media.uri,
                                media.resources.map { res ->
                                    MediaResourcesInfo(
                                        res.quality,
                                        res.url,
                                        res.width,
                                        res.height
                                    )
                                },
                                media.thumbnailUrl,
                                media.isVideo,
                                false,
                                media.index
                            )
                        },
                        request.createdAt,
                        request.sourceType
                    )
                )
            )
        )
    }

    override fun cancelPending() {
        QueueUtils.close(jobQueue)
    }

    companion object {

        /** Updates every entry whose source id matches [sourceId]; returns whether any entry was changed. */
        @JvmStatic
        fun updateEntryFlag(viewModel: DownloadViewModel, sourceId: String, flag: Boolean): Boolean {
            val state = viewModel.state
            var changed = false
            (state.current() as MappedList).items.forEachIndexed { index, entry ->
                val source = entry.source as IdentifiedSource
                if (source.id == sourceId) {
                    (state.current() as MappedList).items[index] = MappedEntry.withFlags(entry, false, flag, 47)
                    changed = true
                }
            }
            return changed
        }

        @JvmStatic
        suspend fun applyDownloadSetting(viewModel: DownloadViewModel, scope: CoroutineScope) {
            val tracker = viewModel.progressTracker
            val enabled = viewModel.checker.isEnabled()
            tracker.process(enabled, scope)
        }

        @JvmStatic
        suspend fun reloadEntries(viewModel: DownloadViewModel) {
            val state = viewModel.state
            // Loading runs on Dispatchers.IO, and the state is replaced only after the entries
            // come back, keeping the request's primaryIndex.
            val entries = withContext(
                Dispatchers.IO,
                EntriesLoadTask(viewModel, null) as suspend CoroutineScope.() -> List<MappedEntry>
            )
            state.update(MappedList(entries, viewModel.request.primaryIndex))
        }
    }
}
