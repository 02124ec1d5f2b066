/*
 * Backs the media choose screen. It lists the first post's media as unchecked SelectableMedia.
 * select and selectAll launch MutexLockedAction work in the view-model scope. commitChanges
 * republishes the selection through SelectionState, so observers see the edits. downloadChecked
 * builds a one-post DownloadInfo from the checked media and starts it on the IO dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo

/** A media item of the choose screen and whether it is checked. */
class SelectableMedia(val media: MediaInfo, var isChecked: Boolean)

class MediaSelection(val items: List<SelectableMedia>)

/**
 * The choose screen's view model (MutexLockedAction's ItemListStore): the media of the first post
 * of [info], none checked at first. One item or all are checked under the mutex
 * (MutexLockedAction); the checked ones go to step 2 as one post (DownloadViewModel's
 * buildDownloadInfo).
 */
class ItemListStore(private val info: DownloadInfo) : BaseViewModel() {
    val mutex = Mutex()

    /**
     * Built during construction, so info must already hold at least one post; first() throws on an
     * empty list.
     */
    val state = SelectionState(loadState(false))

    fun select(index: Int, checked: Boolean) {
        // Each call launches its own coroutine in viewModelScope, which is cancelled when the
        // model is cleared.
        viewModelScope.launch(block = MutexLockedAction(this, index, checked) as suspend CoroutineScope.() -> Unit)
    }

    fun selectAll(checked: Boolean) {
        viewModelScope.launch(block = MutexLockedAction(this, checked) as suspend CoroutineScope.() -> Unit)
    }

    fun loadState(force: Boolean): MediaSelection =
        MediaSelection(info.posts.first().media.map { SelectableMedia(it, force) })

    // Observers get the changed selection
    fun commitChanges() {
        // The items are edited in place, so a new MediaSelection instance wrapping the same list
        // gives the holder a distinct value to publish.
        state.update(MediaSelection(state.current().items))
    }

    /** Downloads the checked media, in their order; false when none is checked. */
    fun downloadChecked(): Boolean {
        // Order follows the list. For example, checking items 0 and 2 of three gives those two
        // media in that order.
        val chosen = state.current().items.filter { it.isChecked }.map { it.media }
        if (chosen.isEmpty()) return false
        val chosenInfo = DownloadInfo(listOf(info.posts.first().clone(chosen)))
        // Returns true as soon as the download is launched, not when it finishes.
        viewModelScope.launch(Dispatchers.IO) { DownloadManagerImpl().download(chosenInfo) }
        return true
    }
}

class SelectionState(initial: MediaSelection) : FlowSource<MediaSelection> {
    private val holder = StateFlowHolder(initial)

    /**
     * A getter, so each read forwards to the holder's flow.
     */
    override val flow get() = holder.flow

    fun current(): MediaSelection = holder.value

    fun update(value: MediaSelection) = holder.update(value)
}
