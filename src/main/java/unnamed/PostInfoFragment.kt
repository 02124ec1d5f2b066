/*
 * Shows the media of one post so the user can choose which to download. newInstance stores the
 * DownloadInfo as JSON in the arguments, the view model is built lazily from that JSON, and its
 * state fills the pager adapter and the page indicator. The check boxes, the select-all box and
 * the action button all forward to ItemListStore. The binding and the view model are lazy, so they
 * must not be touched before the view exists and the arguments are set.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.databinding.FragmentMediaSelectionBinding
import ru.melronia.tiktok.downloader.databinding.ItemMediaSelectionBinding
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

/**
 * The choose screen (the download dialog's and the Choose button's PostInfoFragment): the media of
 * the stored info ARG_POST_INFO (its JSON) in a pager of item_media_selection rows, each with its
 * check box, a select-all box, and the action button that downloads the checked ones.
 */
class PostInfoFragment : BaseFragment<ItemListStore>() {
    override val layoutId = R.layout.fragment_media_selection

    /**
     * Binds to requireView on first use, so it is only valid once the view is created; reading it
     * earlier throws.
     */
    private val binding by lazy { FragmentMediaSelectionBinding.bind(requireView()) }

    private val viewModel by lazy {
        // Reads back the JSON that newInstance wrote; a fragment built any other way has no
        // arguments, and requireArguments throws.
        val info = JsonHelper.mapper.readValue(requireArguments().getString("ARG_POST_INFO"), DownloadInfo::class.java)
        // ViewModelProvider keeps the store across configuration changes, so the factory runs only
        // when none exists yet for this fragment.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemListStore(info) as T
        })[ItemListStore::class.java]
    }

    /**
     * The adapter reports a row index and that row's new checked state; the view model's select
     * applies it.
     */
    private val adapter = SelectionAdapter { index, checked -> viewModel.select(index, checked) }

    override fun setupViews() {
        binding.titleText.text = getString(R.string.download_multiple_media_choose)
        binding.mediaPager.adapter = adapter
        binding.mediaPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = binding.pageIndicator.setSelection(position)
        })
        binding.actionButton.text = getString(R.string.already_download_button)
    }

    override fun bindObservers() {
        observeState(viewModel.state) {
            adapter.items = it.items
            binding.pageIndicator.setCount(it.items.size)
        }
    }

    override fun bindListeners() {
        binding.selectAllCheckBox.setOnClickListener { viewModel.selectAll(binding.selectAllCheckBox.isChecked) }
        binding.actionButton.setOnClickListener {
            // When downloadChecked returns true the screen closes; otherwise it stays and a toast
            // asks the user to check items.
            if (viewModel.downloadChecked()) {
                (requireActivity() as BaseViewModelActivity<*>).navigateBack()
            } else {
                Toast.makeText(requireContext(), R.string.media_selection_need_checked_items_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(info: DownloadInfo): PostInfoFragment = PostInfoFragment().apply {
            arguments = Bundle().apply { putString("ARG_POST_INFO", info.toJson()) }
        }
    }
}

/** The rows of the choose screen (item_media_selection): a tap on the check box reports its item. */
class SelectionAdapter(private val onSelectClick: (Int, Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<SelectableMedia> = emptyList()
        set(value) {
            field = value
            // The whole list is redrawn for each new list, since no diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ItemMediaSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = ItemMediaSelectionBinding.bind(holder.itemView)
        val item = items[position]
        binding.cbSelected.isChecked = item.isChecked
        // bindingAdapterPosition is read at click time, so a row that has moved reports its
        // current index rather than the one it was bound at.
        binding.cbSelected.setOnClickListener { onSelectClick(holder.bindingAdapterPosition, binding.cbSelected.isChecked) }
        binding.ivPlay.visibility = if (item.media.isVideo) View.VISIBLE else View.GONE
        binding.ivDownloaded.visibility = if (item.media.isDownloaded) View.VISIBLE else View.GONE
        // The preview at its address; the shimmer, which dims it, is not shown
        binding.ivPreview.loadPreview(RemoteSource(item.media.previewUrl.orEmpty()), null, null) {
            // The callback's flag decides the empty-file image: false shows it and true hides it.
            // In both cases the shimmer stops.
            binding.ivEmptyFile.visibility = if (it) View.GONE else View.VISIBLE
            binding.shimmer.hideShimmer()
        }
    }
}
