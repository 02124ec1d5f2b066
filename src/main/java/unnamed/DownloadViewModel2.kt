/*
 * Shows the items of a download that is already stored, and lets the user page through them, share
 * them, copy parts of the caption and delete them. When it is created it loads the stored items
 * for the request through the DAO. It then fills the display state, title and thumbnail, and
 * switches the action button to delete mode. Screen actions launch coroutines on viewModelScope,
 * while storage and file work runs inside withContext(Dispatchers.IO). The shared state is
 * currentIndex and itemsState: most actions read the item at currentIndex, and deletion removes
 * items from the same mutable list that the display state holds.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

/**
 * The request chooses which stored download is shown. The container supplies the DAO, the file
 * store and the settings preferences used throughout.
 */
class DownloadViewModel2(
    val downloadRequest: DownloadRequest,
    val container: AppContainer,
    val thumbnailRepository: ThumbnailRepository,
    val downloadSettings: MediaDownloadSettings,
) : BaseViewModel() {

    /**
     * Holds the id and cached path of the shown download. startLocalDownload assigns it before its
     * first suspension, and the !! reads in deletion and path updates depend on that.
     */
    var currentDownload: CurrentDownload? = null
    var fallbackSourceType: SourceType = SourceType.NETWORK
    /**
     * Replaced by the request's url on load, and used by the copy-link and open-link menu actions.
     */
    var baseUrl = "https://www.tiktok.com"
    var pendingDownloads: MutableList<Any>? = null
    var sourceType: MediaType = MediaType.UNKNOWN
    /**
     * Indexes the page being shown in itemsState items. It can point past the end after deletions,
     * which is why readers use getOrNull.
     */
    var currentIndex = 0

    /**
     * finishLoading sets both isLoading and isEditMode to true once the items are in place.
     */
    val isLoading = StateHolder(false)
    val isEditMode = StateHolder(false)
    val itemsState = StateHolder(DisplayState())
    val isSelecting = StateHolder(false)
    /**
     * updateCountLabel fills these page counts and the visibility flags. Only one indicator is
     * visible at a time.
     */
    val dotsPageCount = StateHolder<Int?>(null)
    val isDotsIndicatorVisible = StateHolder(false)
    val counterPageCount = StateHolder<Int?>(null)
    val isCounterIndicatorVisible = StateHolder(false)
    val titleInfo = StateHolder<ShareTitleInfo?>(null)
    val blurEnabled = StateHolder<Boolean?>(null)
    val isDrawMediaUnderStatusBar = StateHolder<Boolean?>(null)
    val downloadMode = StateHolder(ButtonState.DOWNLOAD)
    /**
     * Holds whatever thumbnailRepository returns for the item at currentIndex.
     */
    val firstThumbnailPair = StateHolder<Pair<String?, String?>?>(null)

    val retryEvent = LiveEvent<Unit>()
    val reloadInputEvent = LiveEvent<Unit>()
    val cancelRequestedEvent = LiveEvent<Unit>()
    val closeScreenEvent = LiveEvent<Unit>()
    val hideDownloadCompleteUiEvent = LiveEvent<Unit>()
    val deleteFailedEvent = LiveEvent<Unit>()
    val startNextDownloadFlowEvent = LiveEvent<Unit>()
    val showMessageEvent = LiveEvent<CharSequence>()
    val noMessageEvent = LiveEvent<Unit>()
    val skippedEvent = LiveEvent<Unit>()
    val messageShownEvent = LiveEvent<Unit>()
    val restartForegroundServiceEvent = LiveEvent<Unit>()
    val openHistorySearchEvent = LiveEvent<Unit>()
    val openHistorySearchOverlayEvent = LiveEvent<Unit>()
    val scrollToSearchEvent = LiveEvent<Unit>()
    val updateShareUiEvent = LiveEvent<UpdateShareUiData>()
    val singleItemStateEvent = LiveEvent<MediaDownload>()
    val emptyStateEvent = LiveEvent<Unit>()
    val unsupportedItemEvent = LiveEvent<Unit>()
    val showSelectItemDialogEvent = LiveEvent<Unit>()
    val hideShareUiEvent = LiveEvent<Unit>()
    val setDownloadingUiEvent = LiveEvent<Unit>()
    val setFinishedStateEvent = LiveEvent<Unit>()

    /**
     * The tracker is wired with bound references to this instance's functions, so its callbacks
     * act on this view model's state. onActionClick reaches processQueue through resolveItems.
     */
    val downloadManager = DownloadTracker(
        HashMap(),
        QueueState(),
        resolveItems = ::processQueue,
        finalize = ::setFlagForItem,
        onComplete = ::loadBlurSetting,
        onQueueEvaluated = ::awaitAndEmit,
        onDownloadStarted = ::loadStatusBarMediaSetting
    )

    /**
     * The stored items start loading as soon as the view model exists. viewModelScope cancels the
     * load if the view model is cleared.
     */
    init {
        viewModelScope.launch {
            startLocalDownload(downloadRequest)
        }
    }

    // Deletes the current item (its file first, when it has one) and updates the list.
    private suspend fun processQueue() {
        val items = this.itemsState.value.items
        val item = items.getOrNull(this.currentIndex)

        // An index past the end removes the whole download record, but only when no items are
        // left. Otherwise the call does nothing.
        if (item == null) {
            if (items.isEmpty()) {
                withContext(Dispatchers.IO) {
                    currentDownload?.let { container.downloadStateDao.deleteDownload(it.id) }
                }
            }
            return
        }

        // A failed file delete is only reported, and the database row is still removed.
        if (item is MediaDownload) {
            val source = item.source
            if (source is FileSource && container.fileStore.exists(source)) {
                if (!container.fileStore.delete(source)) {
                    deleteFailedEvent.emit(Unit)
                }
            }
        }

        val deleted = withContext(Dispatchers.IO) {
            container.downloadStateDao.deleteItem(item.key.id)
        }
        // If the row delete fails, the list is left untouched so the display keeps matching
        // storage.
        if (!deleted) {
            deleteFailedEvent.emit(Unit)
            return
        }

        // Removes the item in place from the list held by itemsState. currentIndex is not changed,
        // so removing index 2 of three items leaves it past the end.
        items.removeAt(this.currentIndex)
        // When the last item goes, the download record and its cached file go too, and the screen
        // closes.
        if (items.isEmpty()) {
            val id = this.currentDownload!!.id
            withContext(Dispatchers.IO) {
                container.downloadStateDao.deleteDownload(id)
            }
            deleteCachedFile()
            closeScreenEvent.emit(Unit)
            return
        }

        // Removing index 0 of [a, b, c] makes the first remaining media item, b, the download's
        // cached copy through fetchFileName.
        if (this.currentIndex == 0) {
            val nextDownload = items.firstOrNull { it is MediaDownload } as MediaDownload?
            if (nextDownload != null) {
                fetchFileName(nextDownload)
            }
        }

        this.itemsState.value = DisplayState(items = items)
        updateCountLabel(items.size)
    }

    /**
     * Only a null key changes anything. Every media item is then rebuilt with the given mark,
     * keeping its image or video kind, and written into the list in place. The result is true if
     * at least one item was rebuilt.
     */
    private fun setFlagForItem(key: String?, marked: Boolean): Boolean {
        var resultFlag = false
        this.itemsState.value.items.forEachIndexed { itemIndex, item ->
            if (item is MediaDownload && key == null) {
                this.itemsState.value.items[itemIndex] = if (item is ImageDownload) {
                    ImageDownload(item.timestamp, item.source, marked, item.key)
                } else {
                    VideoDownload(item.timestamp, item.source, marked, item.key)
                }
                resultFlag = true
            }
        }
        return resultFlag
    }

    private suspend fun loadBlurSetting() {
        // The blur setting is read from preferences and defaults to true when the key is absent.
        blurEnabled.value = container.settingsRepository.preferences.prefs.getBoolean("KEY_BLUR_ENABLED", true)
    }

    private suspend fun awaitAndEmit(scope: CoroutineScope) {
        // Hands the setting for checking downloaded media, together with the caller's scope, to
        // the tracker.
        downloadManager.track(downloadSettings.isCheckDownloadedMediaEnabled(), scope)
    }

    private suspend fun loadStatusBarMediaSetting() {
        this.isDrawMediaUnderStatusBar.value =
            container.settingsRepository.preferences.prefs.getBoolean("KEY_IS_DRAW_MEDIA_UNDER_STATUS_BAR", true)
    }

    /**
     * Picks one screen state for the current item. A non-media item gives the empty state, and a
     * media item whose local file exists gives the single-item state.
     */
    private suspend fun updateDownloadState() {
        val item = this.itemsState.value.items.getOrNull(currentIndex)
        if (item !is MediaDownload) {
            emptyStateEvent.call()
            return
        }

        val source = item.source
        if (source is FileSource && container.fileStore.exists(source)) {
            singleItemStateEvent.emit(item)
            return
        }

        if (item.isMarked) {
            throw NullPointerException()
        }
        unsupportedItemEvent.call()
    }

    /**
     * Shares only when the current item is media with either a local file or a marked remote
     * source. The share set then contains every media item whose file still exists, checked on the
     * IO dispatcher.
     */
    private suspend fun loadItemsForDisplay() {
        val item = this.itemsState.value.items.getOrNull(currentIndex)
        if (item !is MediaDownload) {
            unsupportedItemEvent.call()
            return
        }

        val source = item.source
        if ((source !is RemoteSource || !item.isMarked) && source !is FileSource) {
            unsupportedItemEvent.call()
            return
        }

        val itemsToDisplay = withContext(Dispatchers.IO) {
            itemsState.value.items
                .filterIsInstance<MediaDownload>()
                .filter {
                    val itemSource = it.source
                    itemSource is FileSource && container.fileStore.exists(itemSource)
                }
        }

        // For more than one file, titleInfo and its title must be non-null here. For example,
        // three existing files produce a share UI with three ShareItems, one file produces the
        // single-item event, and none produces the empty state.
        if (itemsToDisplay.size > 1) {
            val title = titleInfo.value!!.title!!
            updateShareUiEvent.emit(
                UpdateShareUiData(
                    index = currentIndex,
                    title = title,
                    items = itemsToDisplay.map {
                        ShareItem(
                            id = it.key.id,
                            source = it.source as FileSource,
                            fileSize = null,
                            downloadedAt = null,
                            isVideo = it is VideoDownload
                        )
                    }
                )
            )
        } else if (itemsToDisplay.size == 1) {
            singleItemStateEvent.emit(itemsToDisplay.first())
        } else {
            emptyStateEvent.call()
        }
    }

    /**
     * A subtitle that is null or empty leads to noMessageEvent. Otherwise the subtitle is shown
     * and messageShownEvent follows.
     */
    fun showTitle() {
        titleInfo.value?.subtitle?.takeIf { it.isNotEmpty() }?.let {
            showMessageEvent.emit(it)
            messageShownEvent.call()
            return
        }
        noMessageEvent.call()
    }

    /**
     * Requires currentDownload to be set. A null path deletes nothing.
     */
    suspend fun deleteCachedFile() {
        currentDownload!!.path?.let {
            FileUtils2.delete(File(it))
        }
    }

    /**
     * Marks the source as local and turns the button into delete before the items load. The items
     * come from the DAO on the IO dispatcher and are copied into a mutable list, because deletion
     * edits that list later.
     */
    suspend fun startLocalDownload(download: DownloadRequest) {
        baseUrl = download.url
        fallbackSourceType = SourceType.LOCAL
        currentDownload = CurrentDownload(
            id = download.id,
            path = download.localPath
        )
        downloadMode.value = ButtonState.DELETE

        val items = withContext(Dispatchers.IO) {
            container.downloadStateDao.getItemsForDownload(download.id)
        }.toMutableList()
        finishLoading(
            state = DisplayState(items = items),
            title = download.title,
            subtitle = download.subtitle,
            mediaType = download.type
        )
    }

    suspend fun finishLoading(
        state: DisplayState,
        title: String?,
        subtitle: String?,
        mediaType: MediaType
    ) {
        // The thumbnail is fetched before itemsState is replaced, using the current currentIndex
        // against the new items.
        downloadFirstThumbnail(state.items)
        itemsState.value = state
        updateCountLabel(state.items.size)
        titleInfo.value = ShareTitleInfo(title, subtitle)
        isLoading.value = true
        isEditMode.value = true
        pendingDownloads = null
        sourceType = mediaType
    }

    // Picks the page indicator by the number of items.
    fun updateCountLabel(count: Int) {
        val hideIndicators = {
            isDotsIndicatorVisible.value = false
            isCounterIndicatorVisible.value = false
        }
        val showDots = {
            dotsPageCount.value = count
            isCounterIndicatorVisible.value = false
            isDotsIndicatorVisible.value = true
        }
        val showCounter = {
            counterPageCount.value = count
            isDotsIndicatorVisible.value = false
            isCounterIndicatorVisible.value = true
        }

        when {
            // For example, 1 item hides both indicators, 5 items show dots and 12 items show the
            // counter.
            count < 2 -> hideIndicators()
            count < 10 -> showDots()
            else -> showCounter()
        }
    }

    suspend fun downloadFirstThumbnail(items: List<ViewerItem>) {
        val item = items.getOrNull(currentIndex)
        // With no item at the index, the previous thumbnail value stays.
        if (item != null) {
            firstThumbnailPair.value = withContext(Dispatchers.IO) {
                thumbnailRepository.loadThumbnail(item)
            }
        }
    }

    /**
     * The download must have a FileSource, or the cast throws. If the copy returns null nothing
     * changes. Otherwise the old cached file is deleted before the new path is stored, both in
     * memory and in the DAO.
     */
    suspend fun fetchFileName(download: MediaDownload) {
        val source = download.source as FileSource
        val isVideo = download is VideoDownload
        val path = withContext(Dispatchers.IO) {
            container.fileStore.copyToCache(source, isVideo)
        } ?: return
        deleteCachedFile()
        currentDownload!!.path = path
        val id = currentDownload!!.id
        withContext(Dispatchers.IO) {
            container.downloadStateDao.updatePath(id, path)
        }
    }

    // The screen's streams that this version of the view model does not set
    val loading = StateHolder(false)
    val downloadState = StateHolder<Any?>(null)
    val errorEvents = LiveEvent<String>()
    val openUrlEvents = LiveEvent<Unit>()
    val feedbackEvents = LiveEvent<Any>()
    val selectionState = StateHolder<Any?>(null)
    val infoEvents = LiveEvent<DownloadRequest>()
    val repostEvents = LiveEvent<Unit>()

    // The menu and its answers (ActionCallback 4, 5, 6, 8 to 14, 24)
    val deleteAllEvent = LiveEvent<Unit>()
    val menuEvent = LiveEvent<List<MediaMenuAction>>()
    val copyEvent = LiveEvent<String>()
    val noTextEvent = LiveEvent<Unit>()
    val noHashTagsEvent = LiveEvent<Unit>()
    val copyTextSuccessEvent = LiveEvent<Unit>()
    val copyUsernameSuccessEvent = LiveEvent<Unit>()
    val copyHashTagsSuccessEvent = LiveEvent<Unit>()
    val copyLinkSuccessEvent = LiveEvent<Unit>()
    val openUrlEvent = LiveEvent<String>()
    val downloadAllEvent = LiveEvent<DownloadInfo>()

    // SyncItemsLambda: a page is selected
    fun onPageSelected(selectedIndex: Int) {
        viewModelScope.launch {
            currentIndex = selectedIndex
            // The size has not changed, but recomputing keeps the indicator values consistent
            // after the page switch.
            updateCountLabel(itemsState.value.items.size)
            downloadFirstThumbnail(itemsState.value.items)
        }
    }

    // The action button deletes the current item of a downloaded post
    fun onActionClick() {
        // Clicks do nothing outside delete mode. startLocalDownload sets delete mode.
        if (downloadMode.value == ButtonState.DELETE) {
            viewModelScope.launch { downloadManager.resolveItems() }
        }
    }

    fun onShareClick() {
        viewModelScope.launch { loadItemsForDisplay() }
    }

    fun onMenuClick() {
        // Every value of MediaMenuAction is offered.
        menuEvent.emit(MediaMenuAction.values().toList())
    }

    fun onMenuAction(action: MediaMenuAction) {
        // The caption is the subtitle. A null subtitle becomes an empty caption, so the copy
        // actions report "no text" or "no hashtags".
        val caption = titleInfo.value?.subtitle.orEmpty()
        val hashTags = HASH_TAG.findAll(caption).map { it.value }.toList()
        when (action) {
            MediaMenuAction.COPY_LINK -> {
                copyEvent.emit(baseUrl)
                copyLinkSuccessEvent.call()
            }
            MediaMenuAction.COPY_TEXT -> {
                // For example, "Nice #fun day #cat" loses its tags and becomes "Nice  day ", then
                // trimming and collapsing runs of whitespace gives "Nice day".
                val text = HASH_TAG.replace(caption, "").trim().replace(Regex("\\s{2,}"), " ")
                if (text.isEmpty()) {
                    noTextEvent.call()
                } else {
                    copyEvent.emit(text)
                    copyTextSuccessEvent.call()
                }
            }
            MediaMenuAction.COPY_HASH_TAGS -> {
                if (hashTags.isEmpty()) {
                    noHashTagsEvent.call()
                } else {
                    copyEvent.emit(hashTags.joinToString(" "))
                    copyHashTagsSuccessEvent.call()
                }
            }
            MediaMenuAction.OPEN_TIKTOK -> openUrlEvent.emit(baseUrl)
            // Post info is loaded on the IO dispatcher. If nothing is found, no event is sent.
            MediaMenuAction.DOWNLOAD_ALL -> viewModelScope.launch {
                val post = withContext(Dispatchers.IO) { container.downloadStateDao.loadPostInfo(currentDownload!!.id) }
                if (post != null) downloadAllEvent.emit(DownloadInfo(listOf(post)))
            }
            MediaMenuAction.DELETE_ALL -> deleteAllEvent.call()
        }
    }

    fun copyUsername() {
        // Only a non-empty title is copied, and otherwise nothing is signalled.
        titleInfo.value?.title?.takeIf { it.isNotEmpty() }?.let {
            copyEvent.emit(it)
            copyUsernameSuccessEvent.call()
        }
    }

    // Deletes the items from the last to the first; the last one closes the screen
    fun deleteAll() {
        viewModelScope.launch {
            // If processQueue fails a delete, the size stays the same and the loop stops instead
            // of retrying forever.
            while (itemsState.value.items.isNotEmpty()) {
                currentIndex = itemsState.value.items.size - 1
                val before = itemsState.value.items.size
                processQueue()
                if (itemsState.value.items.size == before) break
            }
        }
    }

    companion object {
        /**
         * Matches # followed by characters that are neither whitespace nor #, so "#a#b" gives two
         * tags, "#a" and "#b".
         */
        private val HASH_TAG = Regex("#[^\\s#]+")
    }
}
