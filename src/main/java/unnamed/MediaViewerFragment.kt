package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentMediaViewerBinding

class MediaViewerFragment : BaseFragment<DownloadViewModel2>(), BackPressHandler {

    companion object {
        @JvmField
        val strategy: MultiStrategy = MultiStrategy(25)
    }

    private val layoutId: Int = R.layout.fragment_media_viewer

    val viewModel: DownloadViewModel2 by viewModels(factoryProducer = MediaViewerSuppliers(this, 0))

    val binding: FragmentMediaViewerBinding by ViewBindingDelegates.create(this, FragmentMediaViewerBinding::class.java, 1)

    /**
     * Both loops below hold this list's lock while they iterate. Code that changes the list must
     * take the same lock for that to protect them.
     */
    private val mediaItems: ArrayList<PlayerEntry> = ArrayList()

    private val pageAdapter: Lazy<MediaPageAdapter> = LazyValue(MediaViewerSuppliers(this, 3))

    private val onPageChangedAdapter: Lazy<FragmentTracker> = LazyValue(SharedSuppliers(9))

    private val emptyAdapter: Lazy<Any?> = LazyValue(SharedSuppliers(10))

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Connects the view model's flows to their handlers.
     */
    override fun bindObservers() {
        collectState(viewModel.items, DispatchObserver(this, 4))
        collectState(viewModel.currentPage, DispatchLambda(this, 7))
        collectState(viewModel.loading, DispatchLambda(this, 18))
        // A new holder is made on each bind and is passed only to the download-state handler.
        val qq: JobHolder = JobHolder()
        collectState(viewModel.downloadState, DispatchLambda2(28, this, qq))
        collectState(viewModel.toolbarState, DispatchLambda(this, 25))
        collectState(viewModel.titleState, DispatchLambda(this, 26))
        collectState(viewModel.authorState, DispatchLambda(this, 27))
        collectState(viewModel.descriptionState, DispatchLambda(this, 28))
        collectState(viewModel.statsState, DispatchLambda(this, 29))
        collectState(viewModel.soundState, DispatchObserver(this, 0))
        collectState(viewModel.overlayState, DispatchObserver(this, 5))
        collectEvents(viewModel.messageEvents, DispatchObserver(this, 6))
        collectEvents(viewModel.errorEvents, DispatchLambda(this, 0))
        collectEvents(viewModel.openUrlEvents, DispatchLambda(this, 1))
        collectState(viewModel.menuState, DispatchLambda(this, 2))
        collectEvents(viewModel.backPressEvents, DispatchLambda(this, 3))
        collectEvents(viewModel.shareEvents, DispatchLambda(this, 4))
        collectEvents(viewModel.feedbackEvents, SharedObservers(21))
        collectEvents(viewModel.copyEvents, DispatchLambda(this, 5))
        collectEvents(viewModel.saveEvents, DispatchLambda(this, 6))
        collectEvents(viewModel.deleteEvents, DispatchLambda(this, 8))
        collectEvents(viewModel.openFileEvents, DispatchLambda(this, 9))
        collectEvents(viewModel.openWithEvents, DispatchLambda(this, 10))
        collectEvents(viewModel.permissionEvents, DispatchLambda(this, 11))
        collectEvents(viewModel.adEvents, DispatchLambda(this, 12))
        collectEvents(viewModel.rateEvents, DispatchLambda(this, 13))
        collectEvents(viewModel.purchaseEvents, DispatchLambda(this, 14))
        collectEvents(viewModel.dialogEvents, DispatchLambda(this, 15))
        collectEvents(viewModel.toastEvents, DispatchLambda(this, 16))
        collectEvents(viewModel.navigationEvents, DispatchLambda(this, 17))
        collectEvents(viewModel.pageEvents, DispatchLambda(this, 19))
        collectState(viewModel.selectionState, DispatchLambda(this, 20))
        collectEvents(viewModel.infoEvents, DispatchLambda(this, 21))
        collectEvents(viewModel.repostEvents, DispatchLambda(this, 22))
        collectEvents(viewModel.playbackEvents, DispatchLambda(this, 23))
        collectEvents(viewModel.closeEvents, DispatchLambda(this, 24))
    }

    override fun setupViews() {
        // The tracker is registered before the adapter and page callback are set on the pager.
        onPageChangedAdapter.value.register(this)
        WindowInsetsHelper.applySystemInsets(binding.scrollView)
        WindowInsetsHelper.applySystemInsets(binding.bottomButtons)
        val viewPager: ViewPager2 = binding.mediaPager
        viewPager.setAdapter(ViewPager2Proxy.of(pageAdapter.value))
        // This keeps one page on each side of the current one attached.
        viewPager.setOffscreenPageLimit(1)
        // This cast relies on the pager's first child being its internal RecyclerView; any other
        // child type throws ClassCastException.
        val child: View = viewPager.getChildAt(0)
        val recyclerView: RecyclerView = child as RecyclerView
        recyclerView.setItemViewCacheSize(-1)
        viewPager.registerOnPageChangeCallback(MediaPageChangeCallback(this))
        val views: FragmentMediaViewerBinding = binding
        views.actionButton.setOnClickListener(MediaViewerClickListener(this, 0))
        views.menuButton.setOnClickListener(MediaViewerClickListener(this, 1))
        views.shareButton.setOnClickListener(MediaViewerClickListener(this, 2))
    }

    fun pauseItems() {
        synchronized(mediaItems) {
            val iterator = mediaItems.iterator()
            while (iterator.hasNext()) {
                iterator.next().holder.player.pause()
            }
        }
    }

    override fun onBackPressed() {
        // Back press is not handled here; it is forwarded to the view model as an event.
        ByteUtil.emit(viewModel.backPressEvents)
    }

    /**
     * Every player is released before super runs, while the view still exists.
     */
    override fun onDestroyView() {
        synchronized(mediaItems) {
            val iterator = mediaItems.iterator()
            while (iterator.hasNext()) {
                iterator.next().holder.player.release()
            }
        }
        super.onDestroyView()
    }

    /**
     * When hidden, the background is cleared and playback paused. When shown, the theme's
     * windowBackground is restored, which is skipped if there is no context.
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
        if (hidden) {
            pauseItems()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * This pauses every player whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        pauseItems()
        super.onPause()
    }

}
