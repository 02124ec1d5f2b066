/*
 * Supplies the media viewer's building blocks. StateHolder and LiveEvent wrap coroutine flows that
 * fragments read through collectState and collectEvents, and the ViewerItem subclasses model each
 * page as an image or a video with a MediaSource and an ItemKey. MediaViewerDao reads and changes
 * Post, PostInfo and Media rows through raw SQL on the app database, while FileStore resolves
 * files and content uris. A DisplayState that reaches DispatchObserver kind 4 becomes
 * MediaPageAdapter's items, and each bind sets the holder's item before running the bind callbacks
 * that read it. Many small classes choose their behaviour by an integer kind, and
 * ZoomTouchListener with ZoomGestureListener give photos pinch zoom and a double-tap reset.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerVideoBinding

// The media viewer's parts that its screens name.

/** A view-model state: observers get the current value, then every value set, an equal one too. */
class StateHolder<T>(initial: T) : FlowSource<T> {
    /**
     * Each set wraps the value in a new Box, which has no equals of its own. MutableStateFlow
     * skips values equal to its current one, but every Box is distinct, so setting the same or an
     * equal value still emits.
     */
    private class Box<T>(val value: T)

    private val state = MutableStateFlow(Box(initial))

    /**
     * Backed by a StateFlow, so a new collector gets the current value first. A slow collector may
     * miss values in between and see only the latest.
     */
    override val flow: Flow<T> = state.map { it.value }

    /**
     * Reads and writes go straight to the StateFlow, so the value can be set from any thread and
     * collectors are told of it asynchronously.
     */
    var value: T
        get() = state.value.value
        set(value) {
            state.value = Box(value)
        }
}

/** One-off view-model events, each delivered once. */
class LiveEvent<T> : FlowSource<T> {
    /**
     * With UNLIMITED capacity, emit's trySend never drops a value while the channel is open.
     * Events emitted before anyone collects wait in the buffer.
     */
    private val channel = Channel<T>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each event to one collector only, so two collectors split the events
     * instead of each seeing all of them.
     */
    override val flow: Flow<T> = channel.receiveAsFlow()

    fun emit(value: T) {
        channel.trySend(value)
    }
}

/**
 * A shorthand for emitting a Unit event.
 */
fun LiveEvent<Unit>.call() = emit(Unit)

// A state not set yet (null) is not handed on
fun <T> BaseFragment<*>.collectState(source: FlowSource<T>, block: Function1<Any?, Any?>) = observeState(source) { if (it != null) block(it) }

/**
 * Unlike collectState, nothing is filtered, so a null event still reaches block.
 */
fun <T> BaseFragment<*>.collectEvents(source: FlowSource<T>, block: Function1<Any?, Any?>) = observeEvent(source) { block(it) }

/** A media file of a post: its uri (content or file) and, in app storage, its path. */
open class UrlMediaSource(val url: String, val filePath: String?) : MediaSource, Serializable

/** Media that is only on the site. */
class RemoteSource(url: String) : UrlMediaSource(url, null)

interface MediaSource

typealias FileSource = UrlMediaSource

/**
 * A data class, so two keys with the same id are equal and hash alike.
 */
data class ItemKey(val id: Long) : Serializable

/** A page of the media viewer (the view model's DownloadItem; that name is the downloads screen's row). */
sealed class ViewerItem : Serializable {
    abstract val key: ItemKey
}

/** A media row of a post; [isMarked] shows the downloaded mark. */
sealed class MediaDownload : ViewerItem() {
    abstract val timestamp: Long
    abstract val source: MediaSource
    abstract val isMarked: Boolean
    /**
     * Another name for source; both return the same object.
     */
    val mediaSource: MediaSource get() = source
}

class ImageDownload(override val timestamp: Long, override val source: MediaSource, override val isMarked: Boolean, override val key: ItemKey) : MediaDownload()

class VideoDownload(override val timestamp: Long, override val source: MediaSource, override val isMarked: Boolean, override val key: ItemKey) : MediaDownload()

/** The items of the share screen are the post's media items. */
typealias ShareItem = MediaDownload
typealias ImageShareItem = ImageDownload
typealias VideoShareItem = VideoDownload

/**
 * Builds a share item from stored fields. isVideo picks VideoDownload over ImageDownload, a null
 * downloadedAt becomes timestamp 0, the mark is always off, and fileSize is not kept.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ShareItem(id: Long, source: FileSource, fileSize: Long?, downloadedAt: Long?, isVideo: Boolean): ShareItem =
    if (isVideo) VideoDownload(downloadedAt ?: 0L, source, false, ItemKey(id)) else ImageDownload(downloadedAt ?: 0L, source, false, ItemKey(id))

/**
 * The list is mutable and shared by reference; DispatchObserver copies it before handing it to the
 * adapter.
 */
class DisplayState(val items: MutableList<ViewerItem> = mutableListOf())

/**
 * path is a var inside a data class, so equals and hashCode change when path changes, while id
 * stays fixed.
 */
data class CurrentDownload(val id: Long, var path: String?)

enum class SourceType { NETWORK, LOCAL }

enum class ButtonState { DOWNLOAD, DELETE }

/** The post's author ([title]) and caption ([subtitle]). */
data class ShareTitleInfo(val title: String?, val subtitle: String?) : Serializable

typealias TextPair = ShareTitleInfo

val ShareTitleInfo.caption: String? get() = subtitle

/** What the share screen shows: the files of a post, the current one first chosen. */
data class UpdateShareUiData(val index: Int, val title: String, val items: List<ShareItem>) : Serializable

typealias ShareMediaInfo = UpdateShareUiData

/** A page indicator's state: [count] pages, [index] the current one. */
data class CarouselState(val count: Int, val index: Int)

/** The menu of the viewer, in the order of MediaViewerMenuDialog's buttons. */
enum class MediaMenuAction { COPY_LINK, COPY_TEXT, COPY_HASH_TAGS, OPEN_TIKTOK, DOWNLOAD_ALL, DELETE_ALL }

class QueueState

/**
 * The viewer's actions on its items: [resolveItems] deletes the current one, [finalize] sets the
 * downloaded mark, [onComplete] and [onDownloadStarted] read the display settings.
 */
class DownloadTracker(
    val downloads: HashMap<String, Any>,
    val queue: QueueState,
    val resolveItems: suspend () -> Unit,
    val finalize: (String?, Boolean) -> Boolean,
    val onComplete: suspend () -> Unit,
    val onQueueEvaluated: suspend (CoroutineScope) -> Unit,
    val onDownloadStarted: suspend () -> Unit,
) {
    // With the check of downloaded media on, every item shows the downloaded mark
    suspend fun track(checkDownloaded: Boolean, scope: CoroutineScope) {
        // The steps run in this order, each finishing before the next. finalize sets the mark with
        // a null path, then onComplete and onDownloadStarted run.
        finalize(null, checkDownloaded)
        onComplete()
        onDownloadStarted()
    }
}

/** The app's settings as the view models read them. */
class SettingsRepository(val preferences: AppSettings)

object FileUtils2 {
    /**
     * File.delete reports failure, such as a missing file, as false rather than throwing.
     */
    fun delete(file: File): Boolean = file.delete()
}

/** The media files of the posts, in app storage or behind a content uri. */
class FileStore(private val context: Context) {
    /**
     * A non-null filePath decides on its own, because File.exists never returns null. Only a
     * source without a path is checked through its uri.
     */
    fun exists(source: FileSource): Boolean =
        source.filePath?.let { File(it).exists() } ?: context.doesFileExistByUri(Uri.parse(source.url))

    /**
     * Same split as exists: a path deletes the file. Otherwise the content resolver deletes by
     * uri, and a row count above zero means success.
     */
    fun delete(source: FileSource): Boolean =
        source.filePath?.let { File(it).delete() } ?: (context.contentResolver.delete(Uri.parse(source.url), null, null) > 0)

    // A copy in the cache, the post's thumbnail; a video has none
    fun copyToCache(source: FileSource, isVideo: Boolean): String? {
        // Videos, and sources without a path, get null without touching the disk.
        if (isVideo) return null
        val from = source.filePath?.let(::File) ?: return null
        // The copy keeps the source's file name inside cacheDir/thumbnails, which is created if
        // absent, so two sources with the same name share one cache file.
        val to = File(context.cacheDir, "thumbnails").apply { mkdirs() }.resolve(from.name)
        // Overwrite is on, so a later copy replaces an earlier one. copyTo throws if the source
        // file is missing or cannot be read.
        return from.copyTo(to, true).path
    }

    /**
     * The authority is the package name followed by .provider. FileProvider.getUriForFile throws
     * IllegalArgumentException for a file outside the paths configured for that authority.
     */
    fun uriFor(file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}

/** The media rows of a downloaded post, and its Post row. */
class MediaViewerDao(private val context: Context, private val fileStore: FileStore) {
    /**
     * A getter, so AppDatabase.INSTANCE is read on every access rather than once.
     */
    private val db get() = AppDatabase.INSTANCE.openHelper

    /**
     * Rows come in position order, and columns are read by index (0 id, 1 path, 2 uri, 3 type), so
     * the SELECT list and these indexes must change together. Every item starts with timestamp 0
     * and no mark, and any type other than VIDEO becomes an image.
     */
    fun getItemsForDownload(postId: Long): List<ViewerItem> =
        db.readableDatabase.query("SELECT id, path, uri, type FROM Media WHERE postId = ? ORDER BY position", arrayOf<Any?>(postId)).use { c ->
            buildList {
                while (c.moveToNext()) {
                    val path = if (c.isNull(1)) null else c.getString(1)
                    val uri = if (c.isNull(2)) null else c.getString(2)
                    // A media item not saved stays on the site
                    val source = when {
                        // With a stored path, a stored uri takes precedence; without one, a
                        // FileProvider uri is built for the path. Example: path set and uri null
                        // gives a content uri from uriFor, with filePath kept.
                        path != null -> UrlMediaSource(uri ?: fileStore.uriFor(File(path)).toString(), path)
                        // With only a uri, the item has no file path, so FileStore checks and
                        // deletes it through the content resolver.
                        uri != null -> UrlMediaSource(uri, null)
                        else -> RemoteSource("")
                    }
                    val key = ItemKey(c.getLong(0))
                    add(if (c.getString(3) == "VIDEO") VideoDownload(0L, source, false, key) else ImageDownload(0L, source, false, key))
                }
            }
        }

    // The viewer's request for a post of the main screen
    fun loadRequest(postId: Long): DownloadRequest? =
        db.readableDatabase.query(
            "SELECT i.url, i.username, i.caption, i.type, i.thumbnailPath FROM Post p JOIN PostInfo i ON p.postInfoId = i.id WHERE p.id = ?",
            arrayOf<Any?>(postId)
        ).use { c ->
            if (c.moveToFirst()) DownloadRequest(postId, c.getString(0), c.getString(1), c.getString(2), MediaType.valueOf(c.getString(3)), c.getString(4))
            else null
        }

    /**
     * True only when a row with that id existed and was removed; an unknown id gives false.
     */
    fun deleteItem(id: Long): Boolean = db.writableDatabase.delete("Media", "id = ?", arrayOf<Any?>(id)) > 0

    /**
     * This call targets only the Post table, by id, and the count of deleted rows is discarded.
     */
    fun deleteDownload(postId: Long) {
        db.writableDatabase.delete("Post", "id = ?", arrayOf<Any?>(postId))
    }

    /**
     * The subquery maps the Post id to its PostInfo id. For an unknown Post it yields NULL, id =
     * NULL matches nothing, and no row changes.
     */
    fun updatePath(postId: Long, path: String) {
        db.writableDatabase.execSQL(
            "UPDATE PostInfo SET thumbnailPath = ? WHERE id = (SELECT postInfoId FROM Post WHERE id = ?)", arrayOf<Any?>(path, postId)
        )
    }

    // The post as the media step takes it, to download all its media again
    fun loadPostInfo(postId: Long): ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo? {
        // When no Post row joins a PostInfo, the method returns null before the Media query runs.
        // Otherwise the four columns are kept as a list in SELECT order.
        val post = db.readableDatabase.query(
            "SELECT i.url, i.username, i.caption, i.type FROM Post p JOIN PostInfo i ON p.postInfoId = i.id WHERE p.id = ?", arrayOf<Any?>(postId)
        ).use { c -> if (c.moveToFirst()) listOf(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) else null } ?: return null
        // Media rows come in position order, and a post without media gives an empty list.
        val media = db.readableDatabase.query(
            "SELECT tiktokId, url, type, width, height, position FROM Media WHERE postId = ? ORDER BY position", arrayOf<Any?>(postId)
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    val url = c.getString(1)
                    // Videos are mp4. For an image, the format is the text after the first
                    // "image." up to any "?", or jpeg when the url has no "image." at all.
                    // Example: a.image.webp?s=1 gives webp, and a/b.jpg gives jpeg.
                    val format = if (c.getString(2) == "VIDEO") "mp4" else url.substringAfter("image.", "jpeg").substringBefore("?")
                    add(
                        ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo(
                            c.getString(0),
                            listOf(ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaResourcesInfo(url, format, c.getInt(3), c.getInt(4))),
                            null, c.getString(2) == "VIDEO", false, c.getInt(5)
                        )
                    )
                }
            }
        }
        // post holds url, username, caption and type in SELECT order, while the constructor takes
        // the media list third, between username and caption. MediaType.valueOf throws
        // IllegalArgumentException for a name the enum lacks.
        return ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo(post[0], post[1], media, post[2], MediaType.valueOf(post[3]))
    }
}

/** The first item's thumbnail: the path of an image, or nothing for a video. */
class ThumbnailRepository {
    fun loadThumbnail(item: ViewerItem): Pair<String?, String?>? {
        // Items that are not media, or whose source is not a UrlMediaSource, give null.
        val source = (item as? MediaDownload)?.source as? UrlMediaSource ?: return null
        // An image gives its file path (null when not saved) paired with its url; a video gives
        // null.
        return if (item is ImageDownload) source.filePath to source.url else null
    }
}

/** Suppliers of the viewer: 0 its view-model factory, 3 its page adapter. */
class MediaViewerSuppliers<T>(private val fragment: MediaViewerFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This is read when the view model is first created, so the fragment's arguments
                // must already hold a DownloadRequest under this key. Without arguments,
                // requireArguments throws; a missing or differently typed value fails the cast.
                val request = fragment.requireArguments().getSerializable("ARG_MEDIA_INFO") as DownloadRequest
                val container = AppContainer.get(fragment.requireContext())
                // Whatever modelClass is asked for, a DownloadViewModel2 is returned, cast to T.
                return DownloadViewModel2(request, container, ThumbnailRepository(), container.mediaDownloadSettings) as T
            }
        }
        else -> MediaPageAdapter(fragment)
    } as T
}

/** 9: the viewer's page tracker; 10: the download manager that "download all" hands the post to. */
class SharedSuppliers(private val kind: Int) : () -> Any {
    /**
     * Kind 9 gives a FragmentTracker; every other kind gives a DownloadManagerImpl. Each call
     * makes a new instance.
     */
    override fun invoke(): Any = if (kind == 9) FragmentTracker() else DownloadManagerImpl()
}

/** Knows the viewer's pager, and tells a caller the page shown. */
class FragmentTracker {
    /**
     * Null until register is called; each register replaces the previous fragment.
     */
    private var fragment: MediaViewerFragment? = null

    fun register(fragment: MediaViewerFragment) {
        this.fragment = fragment
    }

    fun request(callback: (Int) -> Unit) {
        // With no fragment registered, the callback is never called, so the caller gets no answer.
        fragment?.let { callback(it.binding.mediaPager.currentItem) }
    }
}

class JobHolder {
    var job: kotlinx.coroutines.Job? = null
}

/** A video page's player, paused when the page is left and released with the view. */
class PlayerEntry(val holder: ItemMediaViewerVideoBinding)

/** The pages: a photo (item_media_viewer_photo) or a video (item_media_viewer_video). */
class MediaPageAdapter(private val fragment: MediaViewerFragment) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Only assignment triggers notifyDataSetChanged, so changing a list in place after assigning
     * it does not redraw the pages. Every assignment rebinds all of them.
     */
    var items: List<ViewerItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * 1 for videos and 0 for every other item, matching the branch onCreateViewHolder takes.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is VideoDownload) 1 else 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = ItemMediaViewerVideoBinding.inflate(inflater, parent, false)
            // The player is registered with the fragment once for each created holder, not on each
            // bind. On every bind the callbacks read holder.item, which onBindViewHolder sets
            // first, to load its source and to show or hide the downloaded mark.
            ItemViewHolder(binding.root).also { holder ->
                fragment.addPlayer(PlayerEntry(binding))
                holder.bind { binding.videoPlayer.loadMedia((holder.item as MediaDownload).source) }
                holder.bind { binding.ivDownloaded.visibility = if ((holder.item as MediaDownload).isMarked) View.VISIBLE else View.GONE }
            }
        } else {
            ItemViewHolder(inflater.inflate(R.layout.item_media_viewer_photo, parent, false)).also(PhotoViewerSetup(fragment.requireActivity(), 0)::invoke)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The item must be set before the callbacks run, since they cast holder.item to
        // MediaDownload. Callbacks receive an empty payload list.
        holder.item = items[position]
        holder.bindCallbacks.forEach { it(emptyList()) }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        // Runs the callbacks registered for this holder through onViewRecycled, in the order they
        // were added.
        holder.recycleCallbacks.forEach { it() }
    }
}

val ItemViewHolder.rootView: View get() = itemView

fun ItemViewHolder.bind(callback: (List<Any>) -> Unit) = addBindCallback(callback)

/**
 * Keys are held weakly, so an entry goes away once its holder is no longer referenced elsewhere,
 * and holders need no explicit removal.
 */
private val recycleCallbackMap = java.util.WeakHashMap<ItemViewHolder, MutableList<() -> Unit>>()

/**
 * The list is created on first access and the same list is returned afterwards, so a callback
 * added to it stays registered for the holder.
 */
val ItemViewHolder.recycleCallbacks: MutableList<() -> Unit> get() = recycleCallbackMap.getOrPut(this) { mutableListOf() }

fun ItemViewHolder.onViewRecycled(callback: () -> Unit) {
    recycleCallbacks.add(callback)
}

/** Binds a photo page: the image file, the downloaded mark, or the empty-file icon. */
class ViewerBindCallback(
    private val binding: ru.melronia.tiktok.downloader.databinding.ItemMediaViewerPhotoBinding,
    private val zoom: Function1<Any?, Any?>,
    private val holder: ItemViewHolder,
    private val kind: Int,
) : (List<Any>) -> Unit {
    /**
     * The bitmap is decoded from the file, at full size, on the calling thread at every bind. A
     * missing path, a missing file or an undecodable file gives null, which clears the image and
     * shows the empty-file icon.
     */
    override fun invoke(payloads: List<Any>) {
        val item = holder.item as MediaDownload
        val path = (item.source as? UrlMediaSource)?.filePath
        val bitmap = path?.takeIf { File(it).exists() }?.let(BitmapFactory::decodeFile)
        // The progress bar is hidden on every bind, whether or not an image was found.
        binding.progressBar.visibility = View.GONE
        binding.imageView.setImageBitmap(bitmap)
        binding.ivEmptyFile.visibility = if (bitmap == null) View.VISIBLE else View.GONE
        binding.ivDownloaded.visibility = if (item.isMarked) View.VISIBLE else View.GONE
        // The zoom function is handed the image view on every bind.
        zoom.invoke(binding.imageView)
    }
}

/** Clears a photo page when it is recycled. */
class BindingCallback(private val binding: ru.melronia.tiktok.downloader.databinding.ItemMediaViewerPhotoBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Dropping the drawable releases the view's hold on the old bitmap and keeps a reused page
        // from showing the previous photo before its next bind.
        binding.imageView.setImageDrawable(null)
    }
}

/** A page change pauses the players and tells the view model the page shown. */
class MediaPageChangeCallback(private val fragment: MediaViewerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.onPageChanged(position)
    }
}

/** 0 the action button (download or delete), 1 the menu, 2 share. */
class MediaViewerClickListener(private val fragment: MediaViewerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 is the action button and kind 1 the menu. Any other kind, not only 2, shares.
        when (kind) {
            0 -> fragment.viewModel.onActionClick()
            1 -> fragment.viewModel.onMenuClick()
            else -> fragment.viewModel.onShareClick()
        }
    }
}

/** The viewer's own observers: 0 a file to share alone, 4 the pages, 5 and 6 messages. */
class DispatchObserver(private val fragment: MediaViewerFragment, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds other than 0, 4 and 5 cast arg to CharSequence and show it, so they throw
     * ClassCastException for any other type.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            4 -> {
                val adapter = fragment.pageAdapter.value
                // The list is copied, so later changes to the DisplayState do not reach the
                // adapter without a notification. The cast throws if arg is not a DisplayState.
                adapter.items = (arg as DisplayState).items.toList()
                // Once the new items are set, the pager jumps without animation to the view
                // model's current index.
                fragment.binding.mediaPager.setCurrentItem(fragment.viewModel.currentIndex, false)
            }
            // A non-Int arg becomes 0 in the state built here. Kinds 0 and 5 differ only in the
            // ActionCallback kind they use.
            0 -> ActionCallback(fragment, 25).invoke(CarouselState(arg as? Int ?: 0, fragment.viewModel.currentIndex))
            5 -> ActionCallback(fragment, 27).invoke(CarouselState(arg as? Int ?: 0, fragment.viewModel.currentIndex))
            else -> fragment.showMessage(arg as CharSequence)
        }
        return Unit
    }
}

/** Shared reactions of the screens: 21 a message that is not an error; the states the viewer does not draw take the others. */
class SharedObservers(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Every other kind, and kind 21 with a null arg, does nothing. The toast shows arg's
        // toString.
        if (kind == 21 && arg != null) Toast.makeText(AppHolder.get(), arg.toString(), Toast.LENGTH_SHORT).show()
        return Unit
    }
}

object ThemeUtils {
    /**
     * resolveRefs is true, so a reference attribute is followed to its final value.
     */
    fun resolveAttribute(context: Context, attr: Int): TypedValue =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }

    fun resolveColor(context: Context, attr: Int): Int {
        val value = resolveAttribute(context, attr)
        // When the attribute resolved to a color resource, the color is loaded by that id.
        // Otherwise the raw data is used, as for a color literal written straight into the theme.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}

object StringUtils2 {
    /**
     * Leading and trailing whitespace is removed, and the text in between is unchanged.
     */
    fun trim(text: CharSequence): CharSequence = text.trim()
}

/** A message shown to the user. */
class TextCopier(private val context: Context, private val text: String) {
    /**
     * Shown for the long toast duration, with the context given at construction.
     */
    fun run() = Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

/** A question answered with yes or no; yes runs [callback]. */
class ChooserTask(private val context: Context, val callback: () -> Unit) {
    fun run() {
        // The message is always the delete-all text. Only the positive button runs callback;
        // cancel or dismissing does nothing.
        AlertDialog.Builder(context)
            .setMessage(R.string.common_menu_copy_delete_all)
            .setPositiveButton(R.string.dialog_delete_media_button_ok) { _, _ -> callback() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** The viewer's answers: 2 deletes every item of the post. */
class ChooserCallback(private val fragment: MediaViewerFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Whatever the kind, the answer calls deleteAll.
        fragment.viewModel.deleteAll()
    }
}

/** The author and caption links: 0 copies the caption, 1 the author. */
class ClickSpan(private val fragment: MediaViewerFragment, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Kind 0 copies the caption through the menu's COPY_TEXT action; any other kind copies the
        // username.
        if (kind == 0) fragment.viewModel.onMenuAction(MediaMenuAction.COPY_TEXT) else fragment.viewModel.copyUsername()
    }
}

class HandlerMovementMethod : LinkMovementMethod() {
    var handler: android.os.Handler? = null
}

object ShareUtils {
    fun openUrl(context: Context, url: String) {
        // Only ActivityNotFoundException, thrown when no installed app handles the view intent, is
        // caught and turned into a toast. Other exceptions propagate.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_chooser, Toast.LENGTH_LONG).show()
        }
    }
}

/** The app's services that screens reach without a view model. */
object ServiceLocator {
    val shareUtils = AppShareUtils

    object AppShareUtils {
        // Opens the site's app, or its page when the app is not installed
        fun start(context: Context) = ShareUtils.openUrl(context, "https://www.tiktok.com")
    }
}



/** Whether a content uri still points at a file. */
fun Context.doesFileExistByUri(uri: Uri): Boolean =
    if (uri.scheme == "file") File(uri.path.orEmpty()).exists()
    else try {
        // Opening the uri for reading shows that it still resolves, and use closes the descriptor
        // at once. A null descriptor, or any exception such as a missing file or a denied
        // permission, gives false.
        contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false
    } catch (e: Exception) {
        false
    }

/** Videos lie in the folder chosen in the settings (reached by their uri), not in app storage. */
val isUseLocalStorage: Boolean
    get() = AppSettings.instance.prefs.getString("KEY_VIDEO_DOWNLOAD_LOCATE_URI", null) != null

/**
 * A video's preview: a frame of its file. Media only on the site: the image at its address, fetched
 * off the main thread through the app's client; [onShown] tells whether an image is shown.
 */
@Suppress("UNUSED_PARAMETER", "DEPRECATION")
fun android.widget.ImageView.loadPreview(source: MediaSource, width: Int?, height: Int?, onShown: (Boolean) -> Unit = {}) {
    // Only media that lives on the site is fetched; every other source takes the frame path below.
    if (source is RemoteSource) {
        // A row bound again keeps the image it shows
        if (tag == source.url && drawable != null) return
        // The tag records the url this view now waits for, and it is compared again when the fetch
        // ends.
        tag = source.url
        setImageDrawable(null)
        // The image is cleared and onShown(false) reported before the fetch, so the row starts
        // empty.
        onShown(false)
        val client = AppContainer.get(context).client
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = runCatching {
                // Only a successful response is decoded. A failed one, a decode failure, or any
                // exception such as a missing body gives null, and use closes the response either
                // way.
                client.open(source.url).use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null }
            }.getOrNull()
            withContext(Dispatchers.Main) {
                // A view rebound to another url in the meantime has a different tag, so this late
                // result is dropped and onShown is not called.
                if (tag == source.url) {
                    if (bitmap != null) setImageBitmap(bitmap)
                    onShown(bitmap != null)
                }
            }
        }
        return
    }
    val path = (source as? UrlMediaSource)?.filePath
    // A source with a file path gets a mini frame of the video. No path, or a failed extraction,
    // sets a null bitmap, which clears the view; onShown is not called on this path.
    setImageBitmap(path?.let { runCatching { android.media.ThumbnailUtils.createVideoThumbnail(it, android.provider.MediaStore.Images.Thumbnails.MINI_KIND) }.getOrNull() })
}

/** What a zoom tells the page's activity. */
class ZoomCallback(private val kind: Int, private val flag: Boolean) {
    @JvmField
    var activity: androidx.fragment.app.FragmentActivity? = null
}

class ZoomConfig {
    @JvmField
    var active = false
}

/** Pinch zoom of a photo: the scale follows the fingers between 1 and 4, and springs back on release. */
class ZoomTouchListener : View.OnTouchListener, android.view.ScaleGestureDetector.OnScaleGestureListener {
    @JvmField var mode = 0
    @JvmField var scale = 1.0f
    @JvmField var startPoint = android.graphics.PointF()
    @JvmField var midPoint = android.graphics.PointF()
    @JvmField var size = android.graphics.Point()
    @JvmField var scaling = false
    @JvmField var resetRunnable: Runnable? = null
    @JvmField var callback: ZoomCallback? = null
    @JvmField var view: View? = null
    @JvmField var config: ZoomConfig? = null
    @JvmField var interpolator: android.view.animation.Interpolator? = null
    @JvmField var scaleDetector: android.view.ScaleGestureDetector? = null
    @JvmField var gestureDetector: android.view.GestureDetector? = null

    /**
     * Both detectors see every event, the scale detector first.
     */
    override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(event)
        gestureDetector?.onTouchEvent(event)
        // When a finger lifts with no pinch running and the photo not zoomed, resetRunnable runs
        // if one is set.
        if (event.actionMasked == android.view.MotionEvent.ACTION_UP && !scaling && scale <= 1f) resetRunnable?.run()
        // The event is consumed only during a pinch or while zoomed. Otherwise false passes it on
        // to the view's other touch handling.
        return scaling || scale > 1f
    }

    override fun onScaleBegin(detector: android.view.ScaleGestureDetector): Boolean {
        scaling = true
        config?.active = true
        // The pinch focus at the start is kept as the pivot for the whole gesture.
        midPoint.set(detector.focusX, detector.focusY)
        return true
    }

    override fun onScale(detector: android.view.ScaleGestureDetector): Boolean {
        // The factor multiplies the current scale and the result is clamped. Example: 3.5 times
        // 1.5 is 5.25, held at 4; 1 times 0.8 is 0.8, held at 1.
        scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
        view?.apply {
            pivotX = midPoint.x
            pivotY = midPoint.y
            scaleX = scale
            scaleY = scale
        }
        return true
    }

    override fun onScaleEnd(detector: android.view.ScaleGestureDetector) {
        // The scale stays where the pinch left it; reset brings it back to 1.
        scaling = false
    }

    fun reset() {
        // scale becomes 1 at once while the view animates back, so onTouch stops consuming events
        // straight away.
        scale = 1f
        config?.active = false
        view?.animate()?.scaleX(1f)?.scaleY(1f)?.setInterpolator(interpolator)?.start()
    }
}

/** A double tap undoes the zoom. */
class ZoomGestureListener(private val listener: ZoomTouchListener) : android.view.GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: android.view.MotionEvent): Boolean {
        // Returning true consumes the double tap after the reset.
        listener.reset()
        return true
    }
}
