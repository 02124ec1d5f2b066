/*
 * Shows media pages in a ViewPager2 and ties the screen to DownloadViewModel2, whose state flows
 * and one-shot events drive the UI. bindObservers attaches a handler to each flow, and setupViews
 * wires the pager, buttons and menu-dialog result. A page change pauses playback before the new
 * index reaches the view model. Entries from addPlayer go into a list guarded by its own monitor.
 * That list is paused on page change, on pause and when hidden, and is released and emptied in
 * onDestroyView.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentMediaViewerBinding

/**
 * Implementing BackPressHandler routes a back press to the view model's close-screen event.
 */
class MediaViewerFragment : BaseFragment<DownloadViewModel2>(), BackPressHandler {

    companion object {
        @JvmField
        val strategy: Any? = null
    }

    override val layoutId: Int = R.layout.fragment_media_viewer

    val viewModel: DownloadViewModel2 by viewModels(factoryProducer = MediaViewerSuppliers(this, 0))

    val binding: FragmentMediaViewerBinding by ViewBindingDelegates.viewBinding(this, FragmentMediaViewerBinding::class.java, 1)

    /**
     * Every access is inside synchronized(mediaItems), in addPlayer, pauseItems and onDestroyView,
     * so iteration and adding never interleave.
     */
    private val mediaItems: ArrayList<PlayerEntry> = ArrayList()

    /**
     * Built on first use, which is the setAdapter call in setupViews.
     */
    val pageAdapter: Lazy<MediaPageAdapter> = lazy { MediaViewerSuppliers<MediaPageAdapter>(this, 3)() }

    val onPageChangedAdapter: Lazy<FragmentTracker> = lazy { SharedSuppliers(9)() as FragmentTracker }

    val emptyAdapter: Lazy<DownloadManagerImpl> = lazy { SharedSuppliers(10)() as DownloadManagerImpl }

    /**
     * Connects the view model's flows to their handlers.
     */
    override fun bindObservers() {
        // The integer given with each handler selects its behaviour inside that handler class.
        // Each ActionCallback code appears once here, and SharedObservers handlers are the only
        // ones not given this fragment.
        collectState(viewModel.itemsState, DispatchObserver(this, 4))
        collectState(viewModel.isLoading, ActionCallback(this, 7))
        collectState(viewModel.loading, ActionCallback(this, 18))
        val qq: JobHolder = JobHolder()
        collectState(viewModel.downloadState, SharedObservers(28))
        collectState(viewModel.dotsPageCount, DispatchObserver(this, 0))
        collectState(viewModel.isDotsIndicatorVisible, ActionCallback(this, 26))
        collectState(viewModel.counterPageCount, DispatchObserver(this, 5))
        collectState(viewModel.isCounterIndicatorVisible, ActionCallback(this, 28))
        collectState(viewModel.titleInfo, ActionCallback(this, 29))
        collectState(viewModel.firstThumbnailPair, SharedObservers(0))
        collectState(viewModel.blurEnabled, SharedObservers(5))
        collectEvents(viewModel.showMessageEvent, DispatchObserver(this, 6))
        collectEvents(viewModel.errorEvents, ActionCallback(this, 0))
        collectEvents(viewModel.openUrlEvents, ActionCallback(this, 1))
        collectState(viewModel.downloadMode, ActionCallback(this, 2))
        collectEvents(viewModel.closeScreenEvent, ActionCallback(this, 3))
        collectEvents(viewModel.deleteAllEvent, ActionCallback(this, 4))
        collectEvents(viewModel.feedbackEvents, SharedObservers(21))
        collectEvents(viewModel.menuEvent, ActionCallback(this, 5))
        collectEvents(viewModel.copyEvent, ActionCallback(this, 6))
        collectEvents(viewModel.noTextEvent, ActionCallback(this, 8))
        collectEvents(viewModel.noHashTagsEvent, ActionCallback(this, 9))
        collectEvents(viewModel.copyTextSuccessEvent, ActionCallback(this, 10))
        collectEvents(viewModel.copyUsernameSuccessEvent, ActionCallback(this, 11))
        collectEvents(viewModel.copyHashTagsSuccessEvent, ActionCallback(this, 12))
        collectEvents(viewModel.copyLinkSuccessEvent, ActionCallback(this, 13))
        collectEvents(viewModel.openUrlEvent, ActionCallback(this, 14))
        collectEvents(viewModel.updateShareUiEvent, ActionCallback(this, 15))
        collectEvents(viewModel.singleItemStateEvent, ActionCallback(this, 16))
        collectEvents(viewModel.emptyStateEvent, ActionCallback(this, 17))
        collectEvents(viewModel.unsupportedItemEvent, ActionCallback(this, 19))
        collectState(viewModel.selectionState, ActionCallback(this, 20))
        collectEvents(viewModel.infoEvents, ActionCallback(this, 21))
        collectEvents(viewModel.repostEvents, ActionCallback(this, 22))
        collectEvents(viewModel.deleteFailedEvent, ActionCallback(this, 23))
        collectEvents(viewModel.downloadAllEvent, ActionCallback(this, 24))
    }

    override fun setupViews() {
        // The fragment registers with the tracker before the pager and its page-change callback
        // are set up.
        onPageChangedAdapter.value.register(this)
        WindowInsetsUtils.applySystemBarPadding(binding.scrollView)
        WindowInsetsUtils.applySystemBarPadding(binding.bottomButtons)
        val viewPager: ViewPager2 = binding.mediaPager
        viewPager.setAdapter(pageAdapter.value)
        // Keeps one page on each side of the current one attached offscreen.
        viewPager.setOffscreenPageLimit(1)
        // ViewPager2's first child is its internal RecyclerView, and the cast depends on that
        // structure.
        val child: View = viewPager.getChildAt(0)
        val recyclerView: RecyclerView = child as RecyclerView
        recyclerView.setItemViewCacheSize(-1)
        viewPager.registerOnPageChangeCallback(MediaPageChangeCallback(this))
        val views: FragmentMediaViewerBinding = binding
        // One listener class serves all three buttons, and codes 0, 1 and 2 tell them apart.
        views.actionButton.setOnClickListener(MediaViewerClickListener(this, 0))
        views.menuButton.setOnClickListener(MediaViewerClickListener(this, 1))
        views.shareButton.setOnClickListener(MediaViewerClickListener(this, 2))
        // The menu dialog answers with the chosen action
        requireActivity().supportFragmentManager.setFragmentResultListener("MenuDialog", viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            viewModel.onMenuAction(result.getSerializable("actions") as MediaMenuAction)
        }
    }

    /**
     * Locks the list so that adding cannot overlap with pauseItems or onDestroyView iterating it.
     */
    fun addPlayer(entry: PlayerEntry) {
        synchronized(mediaItems) {
            mediaItems.add(entry)
        }
    }

    /**
     * Every registered player is paused before the view model learns the new index, so the
     * previous page stops whichever page is selected.
     */
    fun onPageChanged(index: Int) {
        pauseItems()
        viewModel.onPageSelected(index)
    }

    /**
     * getString needs an attached fragment, and the CharSequence overload calls requireContext, so
     * both throw when the fragment is detached.
     */
    fun showMessage(resId: Int) = showMessage(getString(resId))

    fun showMessage(text: CharSequence) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Players only pause here and stay in the list; only onDestroyView releases and removes them.
     */
    fun pauseItems() {
        synchronized(mediaItems) {
            val iterator = mediaItems.iterator()
            while (iterator.hasNext()) {
                iterator.next().holder.videoPlayer.pause()
            }
        }
    }

    /**
     * No navigation happens here; the event is handled by its collector in bindObservers
     * (ActionCallback code 3).
     */
    override fun onBackPressed() {
        viewModel.closeScreenEvent.call()
    }

    /**
     * Every player is released and the list is cleared before the base class tears down the view,
     * so no entry outlives its released player.
     */
    override fun onDestroyView() {
        synchronized(mediaItems) {
            val iterator = mediaItems.iterator()
            while (iterator.hasNext()) {
                iterator.next().holder.videoPlayer.release()
            }
            mediaItems.clear()
        }
        super.onDestroyView()
    }

    /**
     * When hidden, the content background is cleared. When shown, it is reset from the theme's
     * windowBackground, which is skipped if the fragment has no context.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        val drawableResId: Int
        if (hidden) {
            binding.contentLayout.setBackground(null)
        } else {
            val context: Context? = this.getContext()
            if (context != null) {
                drawableResId = ThemeUtils.resolveAttribute(context, android.R.attr.windowBackground).resourceId
                binding.contentLayout.setBackgroundResource(drawableResId)
            }
        }
        // Hiding also pauses playback, after the background change and before the base call.
        if (hidden) {
            pauseItems()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Pausing the fragment pauses every player, as hiding and page changes do.
     */
    override fun onPause() {
        pauseItems()
        super.onPause()
    }

}
