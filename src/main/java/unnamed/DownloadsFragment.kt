/*
 * Shows the download history as a list whose row layout is picked by each item's DownloadStatus.
 * The view model's items flow feeds the adapter and switches between the list and the empty state.
 * Each delegate binds its row through a bind callback. The callback calls bindCommon for the link,
 * date and menu, then adds the views of that state. Row buttons and menu items call back into
 * DownloadsViewModel to cancel, retry or delete. A finished row loads its post and opens the media
 * viewer. popupMenu holds the open menu so it can be dismissed along with the view.
 */
package unnamed

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.button.MaterialButton
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentDownloadsBinding
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsDeletedBinding
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsDownloadedBinding
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsErrorBinding
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsInfoDownloadBinding
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsMediaDownloadBinding
import ru.melronia.tiktok.downloader.view.menu.ExtendedPopupMenu

/**
 * The history of downloads (fragment_downloads): one row per link, drawn by its state, newest
 * first; the empty state when there is none.
 */
class DownloadsFragment : BaseFragment<DownloadsViewModel>() {
    override val layoutId: Int = R.layout.fragment_downloads

    val viewModel: DownloadsViewModel by viewModels()

    lateinit var binding: FragmentDownloadsBinding

    // The menu of a row, while it is open
    var popupMenu: ExtendedPopupMenu? = null

    /**
     * Each delegate claims the items whose status passes its test. Every DownloadStatus value is
     * matched by exactly one test, with both error states sharing one layout.
     */
    val adapter = DelegateAdapters.create(
        listOf(
            ItemDelegate(R.layout.item_downloads_info_download, { (it as DownloadItem).status == DownloadStatus.DOWNLOADING_INFO }) { holder ->
                ItemDownloadsInfoDownloadBinding.bind(holder.itemView)
                // The callback reads the item from the holder each time it runs, so a recycled row
                // shows its current item.
                holder.addBindCallback { bindLoading(holder) }
            },
            ItemDelegate(R.layout.item_downloads_media_download, { (it as DownloadItem).status == DownloadStatus.DOWNLOADING_MEDIA }) { holder ->
                ItemDownloadsMediaDownloadBinding.bind(holder.itemView)
                holder.addBindCallback { bindMediaLoading(holder) }
            },
            ItemDelegate(R.layout.item_downloads_error, {
                (it as DownloadItem).status == DownloadStatus.DOWNLOAD_INFO_ERROR || it.status == DownloadStatus.DOWNLOAD_MEDIA_ERROR
            }) { holder ->
                val row = ItemDownloadsErrorBinding.bind(holder.itemView)
                holder.addBindCallback { bindError(holder, row) }
            },
            ItemDelegate(R.layout.item_downloads_deleted, { (it as DownloadItem).status == DownloadStatus.DELETED }) { holder ->
                val row = ItemDownloadsDeletedBinding.bind(holder.itemView)
                holder.addBindCallback { bindDeleted(holder, row) }
            },
            ItemDelegate(R.layout.item_downloads_downloaded, { (it as DownloadItem).status == DownloadStatus.DOWNLOAD_SUCCESS }) { holder ->
                val row = ItemDownloadsDownloadedBinding.bind(holder.itemView)
                holder.addBindCallback { bindDownloaded(holder, row) }
            },
        )
    )

    override fun setupViews() {
        binding = FragmentDownloadsBinding.bind(requireView())
        binding.toolbar.setTitle(R.string.downloads_title)
        binding.downloadsList.adapter = adapter
    }

    override fun bindObservers() {
        observe(viewModel.items) { items ->
            adapter.items = items
            // The list and the empty state are set as opposites, so exactly one of them is
            // visible.
            binding.emptyDownloadsLayout.isVisible = items.isEmpty()
            binding.downloadsList.isVisible = items.isNotEmpty()
        }
    }

    private fun ItemViewHolder.download() = item as DownloadItem

    /**
     * DateUtils reads dateCreated as epoch milliseconds and formats it with both date and time.
     */
    private fun date(item: DownloadItem): String =
        DateUtils.formatDateTime(requireContext(), item.entry.download.dateCreated, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

    // The views the rows of every state show: the link, the date and the menu
    private fun bindCommon(holder: ItemViewHolder) {
        val item = holder.download()
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.entry.download.url
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = date(item)
        holder.itemView.findViewById<View>(R.id.ibMenu).setOnClickListener { showMenu(it, item) }
    }

    private fun bindLoading(holder: ItemViewHolder) {
        bindCommon(holder)
        // The info step has no known progress, so the bar spins. bindMediaLoading reuses this
        // method and then sets real progress.
        holder.itemView.findViewById<ProgressBar>(R.id.progressBar).isIndeterminate = true
        holder.itemView.findViewById<MaterialButton>(R.id.buttonCancel).run {
            setText(R.string.common_cancel)
            setOnClickListener { viewModel.cancel(holder.download()) }
        }
    }

    private fun bindMediaLoading(holder: ItemViewHolder) {
        bindLoading(holder)
        // Only DOWNLOADING_MEDIA rows reach here. downloadStatus gives that state only when
        // downloadPostInfo is non-null, so the assertion holds.
        val media = holder.download().entry.downloadPostInfo!!
        holder.itemView.findViewById<ProgressBar>(R.id.progressBar).run {
            isIndeterminate = false
            progress = media.progress
        }
        // For example, 3 of 10 media saved fills the placeholder with 3 and 10.
        holder.itemView.findViewById<TextView>(R.id.tvProgress).text =
            getString(R.string.downloads_media_downloading_placeholder, media.countDownloadedMedia, media.countMedia)
    }

    private fun bindError(holder: ItemViewHolder, row: ItemDownloadsErrorBinding) {
        bindCommon(holder)
        val item = holder.download()
        val error = item.entry.downloadInfo?.error
        val media = item.entry.downloadPostInfo
        // The mapped error text shows only for info failures, which downloadStatus gives only when
        // an error is set. Media failures show counts instead, with 0 in place of missing post
        // info.
        row.message.text = if (item.status == DownloadStatus.DOWNLOAD_INFO_ERROR && error != null) {
            getErrorMessage(error, requireContext())
        } else {
            getString(R.string.downloads_media_download_error_placeholder, media?.countDownloadedMedia ?: 0, media?.countMedia ?: 0)
        }
        // The retry button of the last bind goes first (SwitchFunction0 9)
        if (row.buttons.childCount != 0) row.buttons.removeAllViews()
        // The button calls retry, which removes this row and its files and queues the link again.
        row.buttons.addView(
            (LayoutInflater.from(requireContext()).inflate(R.layout.view_button, row.buttons, false) as Button).apply {
                text = ErrorAction.RETRY.string()
                setOnClickListener { viewModel.retry(item) }
            }
        )
    }

    private fun bindDeleted(holder: ItemViewHolder, row: ItemDownloadsDeletedBinding) {
        bindCommon(holder)
        row.message.setText(R.string.downloads_post_deleted)
    }

    private fun bindDownloaded(holder: ItemViewHolder, row: ItemDownloadsDownloadedBinding) {
        bindCommon(holder)
        row.message.setText(R.string.downloads_download_success)
        // A done download opens its post in the media viewer (as the main screen's posts do)
        holder.itemView.setOnClickListener {
            // A row without a post does nothing on tap. The item is read at click time, not at
            // bind time.
            val postId = holder.download().entry.post?.id ?: return@setOnClickListener
            lifecycleScope.launch {
                // The DAO query runs on IO. A null request opens nothing, and the viewer is opened
                // back on the main dispatcher.
                val request = withContext(Dispatchers.IO) { AppContainer.get(requireContext()).downloadStateDao.loadRequest(postId) } ?: return@launch
                // The request goes in as a Serializable under ARG_MEDIA_INFO.
                navigator.navigate(MediaViewerFragment().apply { arguments = Bundle().apply { putSerializable("ARG_MEDIA_INFO", request) } })
            }
        }
    }

    // The row's menu (TaggedDispatcher.onMenuItemClick): delete, and the error's text where there is one
    private fun showMenu(anchor: View, item: DownloadItem) {
        // The info step's throwable wins over the media step's. When neither is set, the
        // show-error item is left out.
        val throwable = item.entry.downloadInfo?.throwable ?: item.entry.downloadPostInfo?.throwable
        popupMenu = ExtendedPopupMenu(requireContext(), anchor).apply {
            menu.add(Menu.NONE, R.id.mDelete, Menu.NONE, R.string.common_menu_copy_delete)
            if (throwable != null) menu.add(Menu.NONE, R.id.mShowThrowable, Menu.NONE, R.string.error_action_show_throwable)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.mDelete) {
                    viewModel.delete(item)
                } else if (menuItem.itemId == R.id.mShowThrowable) {
                    // The dialog shows the throwable captured when the menu was built.
                    AlertDialog.Builder(requireContext()).setMessage(throwable).show()
                }
                true
            }
            // Clearing the field on dismiss means onDestroyView never dismisses a menu that is
            // already gone.
            setOnDismissListener { popupMenu = null }
            showPopup()
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so an open popup does not outlive its anchor.
        popupMenu?.dismiss()
        super.onDestroyView()
    }
}
