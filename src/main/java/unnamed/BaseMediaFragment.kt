/*
 * A ViewPager2 shows one page per media item, each with its own check box. The set of picked page
 * indexes lives in the adapter, and handleRequest resets it to the page the request points at.
 * Select-all and the per-page boxes write that same set and keep each other in step, and the
 * action button maps the set back to items in list order.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentMediaSelectionBinding
import ru.melronia.tiktok.downloader.databinding.ItemMediaSelectionBinding

/**
 * A pager over a post's media in which the user picks some (fragment_media_selection): the
 * action button hands the picked ones to [onAction]. Its view model is made from the fragment's
 * arguments.
 */
abstract class BaseMediaFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    override val layoutId: Int = R.layout.fragment_media_selection

    abstract val titleRes: Int

    abstract fun getViewModel(): VM

    val binding: FragmentMediaSelectionBinding by ViewBindingUtils.viewBinding(this, FragmentMediaSelectionBinding::class.java, 1)

    /** Makes the screen's view model from the fragment's arguments (its constructor takes the Bundle). */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Uses reflection: the view model class needs a public constructor that takes exactly one
        // Bundle, or getConstructor throws NoSuchMethodException. requireArguments throws when the
        // fragment has no arguments.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(Bundle::class.java).newInstance(requireArguments())
    }

    private val adapter = MediaSelectionAdapter()

    open fun observeData() {}

    override fun bindObservers() {
        observeData()
    }

    override fun setupViews() {
        binding.titleText.setText(titleRes)
        binding.actionButton.setText(titleRes)
        binding.mediaPager.adapter = adapter
        binding.mediaPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        binding.selectAllCheckBox.setOnClickListener {
            adapter.selectAll(binding.selectAllCheckBox.isChecked)
        }
        binding.actionButton.setOnClickListener {
            // filterIndexed keeps list order whatever order the pages were picked in; for example,
            // picking page 2 and then page 0 gives items 0 and 2.
            onAction(adapter.items.filterIndexed { index, _ -> index in adapter.selected })
        }
    }

    /** Shows the post's media, the current one picked. */
    fun handleRequest(info: ShareMediaInfo) {
        adapter.items = info.items
        // Clearing before adding leaves only the current page picked; for example, index 1 of
        // three items starts with {1}. setCurrentItem does not call onPageSelected when the pager
        // is already on that page, so showPage is called directly.
        adapter.selected.clear()
        adapter.selected.add(info.index)
        binding.mediaPager.setCurrentItem(info.index, false)
        showPage(info.index)
    }

    private fun showPage(position: Int) {
        val count = adapter.items.size
        // The indicator row is hidden when there is only one item.
        binding.indicatorContainer.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.pageIndicator.setCount(count)
        binding.pageIndicator.setSelection(position)
        // Pages are numbered from one for display, so position 0 of 3 items reads as 1 and 3.
        binding.carouselInfoText.text = getString(R.string.carousel_info_placeholder, position + 1, count)
    }

    /** What the action button does with the picked media. */
    abstract fun onAction(items: List<ShareItem>)

    /** The pages, each with its check box. */
    inner class MediaSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Setting the items redraws every page.
        var items: List<ShareItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        // A LinkedHashSet of page positions, which holds no duplicates and keeps insertion order.
        val selected = linkedSetOf<Int>()

        // Picks either every index or none, then rebinds every page so each box shows the change.
        fun selectAll(all: Boolean) {
            selected.clear()
            if (all) selected.addAll(items.indices)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemMediaSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = ItemMediaSelectionBinding.bind(holder.itemView)
            // Only a UrlMediaSource whose file exists on disk gives a path; every other item shows
            // the empty-file marker.
            val path = (item.source as? UrlMediaSource)?.filePath?.takeIf { File(it).exists() }
            if (item is VideoShareItem) {
                binding.ivPreview.loadPreview(item.source, null, null)
            } else {
                // A null path sets no bitmap, which clears any image left over from a recycled
                // view.
                binding.ivPreview.setImageBitmap(path?.let(BitmapFactory::decodeFile))
            }
            binding.ivPlay.visibility = if (item is VideoShareItem) View.VISIBLE else View.GONE
            binding.ivEmptyFile.visibility = if (path == null) View.VISIBLE else View.GONE
            // The listener is removed before the state is set; otherwise the recycled view's old
            // listener would treat this change from code as a user tap and edit selected.
            binding.cbSelected.setOnCheckedChangeListener(null)
            binding.cbSelected.isChecked = position in selected
            binding.cbSelected.setOnCheckedChangeListener { _, checked ->
                if (checked) selected.add(position) else selected.remove(position)
                // Select-all is checked when every page is picked and unchecked otherwise; for
                // example, 3 items with 2 picked leave it unchecked. Setting isChecked does not
                // fire its click listener, so selectAll is not called back.
                this@BaseMediaFragment.binding.selectAllCheckBox.isChecked = selected.size == items.size
            }
        }
    }
}
