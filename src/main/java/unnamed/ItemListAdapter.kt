/*
 * Shows the main page's post grid. MainPostsQuery reads every post, joined with its info and
 * download rows, into MainPostItem values with the newest first. ItemListAdapter binds each value
 * to an item_main_post view. A tap goes to every MediaItemEventHook in the list, which loads the
 * post's request off the main thread and opens the media viewer.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import ru.melronia.tiktok.downloader.databinding.ItemMainPostBinding
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A downloaded or downloading post on the main page. */
class MainPostItem(
    val id: Long,
    val thumbnailPath: String?,
    val type: String,
    val countMedia: Int,
    val isDownloading: Boolean,
    val hasError: Boolean,
)

/** Reads the posts of the main page, newest first. */
class MainPostsQuery : (SQLiteConnection) -> List<MainPostItem> {
    /**
     * The inner joins keep only posts that have both a PostInfo row and a DownloadPostInfo row.
     */
    override fun invoke(connection: SQLiteConnection): List<MainPostItem> =
        connection.prepare(
            "SELECT Post.id, PostInfo.thumbnailPath, PostInfo.type, DownloadPostInfo.countMedia, " +
                "DownloadPostInfo.isDownloading, DownloadPostInfo.error FROM Post " +
                "JOIN PostInfo ON Post.postInfoId = PostInfo.id " +
                "JOIN DownloadPostInfo ON Post.downloadPostInfoId = DownloadPostInfo.id ORDER BY Post.id DESC"
        ).use { st ->
            val items = mutableListOf<MainPostItem>()
            while (st.step()) {
                items.add(
                    MainPostItem(
                        st.getLong(0), if (st.isNull(1)) null else st.getText(1), st.getText(2),
                        st.getLong(3).toInt(), st.getLong(4) != 0L, !st.isNull(5)
                    )
                )
            }
            items
        }
}

/** The grid of posts (item_main_post). */
class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every assignment redraws the whole grid, even when the new list equals the old one.
     */
    var items: List<MainPostItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Click hooks of the items; the screens they open join them. */
    var eventHooks: LinkedList<MediaItemEventHook>? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ItemMainPostBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = ItemMainPostBinding.bind(holder.itemView)
        // A null path or a deleted file clears the image, so a recycled view does not keep another
        // post's thumbnail.
        val file = item.thumbnailPath?.let(::File)
        binding.imageView.setImageBitmap(if (file != null && file.exists()) BitmapFactory.decodeFile(file.path) else null)
        binding.progressBar.visibility = if (item.isDownloading) View.VISIBLE else View.GONE
        binding.ivCancel.visibility = if (item.isDownloading) View.VISIBLE else View.GONE
        binding.flError.visibility = if (item.hasError) View.VISIBLE else View.GONE
        // The count badge shows only for two or more media; its text is set either way.
        binding.tvCountChild.visibility = if (item.countMedia > 1) View.VISIBLE else View.GONE
        binding.tvCountChild.text = item.countMedia.toString()
        // Only the exact type string CAROUSEL shows the type icon.
        binding.ivType.visibility = if (item.type == "CAROUSEL") View.VISIBLE else View.GONE
        // Hooks are read at click time, so hooks set after binding still get the tap; with no list
        // set, taps do nothing.
        holder.itemView.setOnClickListener { eventHooks?.forEach { hook -> hook.onClick(item) } }
    }
}

object MultiTypeAdapterFactory {
    @JvmStatic
    fun create(adapters: Array<ItemListAdapter>): ItemListAdapter = adapters.first()
}

/** A tap on a post of the main page: the post's screen joins here. */
class MediaItemEventHook(private val fragment: MainFragment) {
    // Opens the post in the media viewer (MainFragmentObserver's ARG_MEDIA_INFO)
    fun onClick(item: MainPostItem) {
        // Launched in the fragment's lifecycle scope, so the work is cancelled once the fragment
        // is destroyed.
        fragment.lifecycleScope.launch {
            // The database read runs on the IO dispatcher. If no request is found for the id, the
            // coroutine ends without navigating.
            val request = withContext(Dispatchers.IO) { AppContainer.get(fragment.requireContext()).downloadStateDao.loadRequest(item.id) }
                ?: return@launch
            // This runs back on the main dispatcher. The request travels as a Serializable
            // argument under ARG_MEDIA_INFO.
            fragment.navigator.navigate(MediaViewerFragment().apply { arguments = Bundle().apply { putSerializable("ARG_MEDIA_INFO", request) } })
        }
    }
}
