/*
 * Runs the main screen: a two-page pager whose first page is the media layout and whose second is
 * the menu layout, each reached through its own view binding. bindObservers connects thirteen view
 * model streams to MainFragmentEventObserver instances. setupViews applies window insets, builds
 * the pager and the three-column media grid, and attaches MainFragmentClickListener instances to
 * the buttons. The observers and listeners are all given this fragment, and each is told apart
 * only by an index. Back presses depend on the page order: the menu page posts a false offer
 * event, and any other page fires the close event.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import java.util.LinkedList
import java.util.Locale
import java.util.Objects

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentMainBinding
import ru.melronia.tiktok.downloader.databinding.LayoutMainBinding
import ru.melronia.tiktok.downloader.databinding.LayoutMainMenuBinding

class MainFragment : BaseFragment<PremiumViewModel>(), BackPressHandler, RegistryListener {
    val binding: FragmentMainBinding by ViewBindingDelegates.viewBinding(this, FragmentMainBinding::class.java, 1)
    /**
     * Its root view becomes page 0 of the pager. The menu binding below becomes page 1.
     */
    val bindingMainPage: LayoutMainBinding by ViewBindingDelegates.viewBinding(this, LayoutMainBinding::class.java, 2)
    val bindingMenuPage: LayoutMainMenuBinding by ViewBindingDelegates.viewBinding(this, LayoutMainMenuBinding::class.java, 2)

    val lazyHeader = SyncLazy(MainFragmentCallback(this, 1))
    /**
     * Its value is cast to ItemListAdapter and becomes the item type of the media grid's adapter.
     */
    val lazyAdapter = SyncLazy(MainFragmentProviders(4))
    /**
     * Its value is cast to ListenerRegistry, and setupViews registers this fragment with it as a
     * RegistryListener.
     */
    val lazyObserver = SyncLazy(MainFragmentProviders(5))
    val lazyHandler = SyncLazy(MainFragmentCallback(this, 2))
    val lazyMenuHandler = SyncLazy(MainFragmentProviders(6))
    /**
     * Wraps ibDownload once its animated drawable is set. It is nulled in onDestroyView, so it
     * does not keep the destroyed view alive.
     */
    var downloadButtonController: AnimatedDrawableHolder? = null

    override val layoutId: Int = R.layout.fragment_main

    /**
     * The view model is built by the factory that MainFragmentProviders(3) supplies.
     */
    val viewModel: PremiumViewModel by viewModels(factoryProducer = MainFragmentProviders(3))

    /**
     * Each stream gets its own observer, and the index from 0 to 12 is the only thing telling the
     * observers apart. A new stream therefore needs a new index.
     */
    override fun bindObservers() {
        observeState(viewModel.isPreviewBlurEnabled, MainFragmentEventObserver(this, 0))
        observeEvent(viewModel.offerEvent, MainFragmentEventObserver(this, 1))
        observeState(viewModel.mediaCount, MainFragmentEventObserver(this, 2))
        observeState(viewModel.hasMedia, MainFragmentEventObserver(this, 3))
        observeState(viewModel.postCount, MainFragmentEventObserver(this, 4))
        observeState(viewModel.isPostReady, MainFragmentEventObserver(this, 5))
        observeState(viewModel.saleTimer.state, MainFragmentEventObserver(this, 6))
        observeState(viewModel.isFreePremiumEnabled, MainFragmentEventObserver(this, 7))
        observeState(viewModel.renewGiftsState, MainFragmentEventObserver(this, 8))
        observeEvent(viewModel.onSaleEvent, MainFragmentEventObserver(this, 9))
        observeState(viewModel.hasNotificationsInfo, MainFragmentEventObserver(this, 10))
        observeEvent(viewModel.onCloseEvent, MainFragmentEventObserver(this, 11))
        observeEvent(viewModel.onNotificationDialogEvent, MainFragmentEventObserver(this, 12))
    }

    override fun setupViews() {
        bindingMainPage.run {
            // Here lifecycle resolves to the fragment's lifecycle, because the binding receiver
            // has no property of that name.
            tvSaleTimer.bindLifecycle(lifecycle)

            (lazyObserver.value as ListenerRegistry).register(this@MainFragment)

            // The media list and the toolbar take insets through callbacks, while the bottom
            // navigation is simply padded by the system bar size.
            WindowInsetsUtils.doOnApplyInsets(rvMedia, MainInsetsCallback(this, 0))
            WindowInsetsUtils.applySystemBarPadding(clBottomNavigation)
            WindowInsetsUtils.doOnApplyInsets(toolbar, MainInsetsCallback(this, 1))

            bindingMenuPage.run {
                WindowInsetsUtils.doOnApplyInsets(scrollView, InsetsCallback(5))

                // In right-to-left locales, turning the empty-media image 180 degrees about its Y
                // axis mirrors it horizontally.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    ivEmptyMedia.setRotationY(180f)
                }
            }
        }
        binding.run {
            // The order of this list sets the page indices, and onBackPressed relies on index 1
            // being the menu page.
            pagerView.setAdapter(
                MainPagerAdapter(
                    requireContext(),
                    listOf<ViewGroup>(bindingMainPage.rootView, bindingMenuPage.rootView),
                )
            )
            pagerView.setPageTransformer(
                false,
                MainPageTransformer(Objects.requireNonNull(requireContext()))
            )
            pagerView.addOnPageChangeListener(MainPageChangeListener(this@MainFragment))
        }
        bindingMainPage.run {
            ibDownload.setImageDrawable(
                AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ic_download)
            )
            downloadButtonController = AnimatedDrawableHolder(ibDownload)
            rvMedia.run {
                // With splitting off, a multi-touch gesture is not split across several grid items
                // at once.
                setMotionEventSplittingEnabled(false)
                // Keeps up to 20 off-screen item views, for example two extra rows of the
                // three-column grid is only 6, so scrolling back rarely rebinds.
                setItemViewCacheSize(20)
                layoutManager = GridLayoutManager(context, 3)
                val multiTypeAdapter = MultiTypeAdapterFactory.create(arrayOf(lazyAdapter.value as ItemListAdapter))
                val itemHook = MediaItemEventHook(this@MainFragment)
                // the hook list is created on first use
                var hooks = multiTypeAdapter.eventHooks
                if (hooks == null) {
                    hooks = LinkedList()
                    multiTypeAdapter.eventHooks = hooks
                }
                // The item hook joins any hooks already present and is added before the adapter is
                // set on the list, once: the adapter is kept when the view is created again.
                if (hooks.isEmpty()) hooks.add(itemHook)
                adapter = multiTypeAdapter
            }

            // ibDownload is given 1 as the last argument, while the other debounced views here are
            // given 3. tvSale and ivEmptyMedia use plain, undebounced listeners.
            ClickDebounce.setOnDebouncedClick(buttonTryPremiumFree, MainFragmentClickListener(this@MainFragment, 0), 3)
            ClickDebounce.setOnDebouncedClick(tvTrialPremiumActive, MainFragmentClickListener(this@MainFragment, 3), 3)
            ivEmptyMedia.setOnClickListener(MainFragmentClickListener(this@MainFragment, 4))

            ClickDebounce.setOnDebouncedClick(ibHelp, MainFragmentClickListener(this@MainFragment, 5), 3)
            ClickDebounce.setOnDebouncedClick(ibTiktok, MainFragmentClickListener(this@MainFragment, 6), 3)
            ClickDebounce.setOnDebouncedClick(ibDownload, MainFragmentClickListener(this@MainFragment, 7), 1)
            ClickDebounce.setOnDebouncedClick(ibPremium, MainFragmentClickListener(this@MainFragment, 8), 3)
            ClickDebounce.setOnDebouncedClick(ibSettings, MainFragmentClickListener(this@MainFragment, 9), 3)

            ClickDebounce.setOnDebouncedClick(clSale, MainFragmentClickListener(this@MainFragment, 10), 3)
            ClickDebounce.setOnDebouncedClick(ibSaleClose, MainFragmentClickListener(this@MainFragment, 11), 3)

            // When the sale countdown finishes, control goes to MainFragmentCallback with index 0.
            tvSaleTimer.setOnFinishListener(MainFragmentCallback(this@MainFragment, 0))

            tvSale.setOnClickListener(MainFragmentClickListener(this@MainFragment, 1))
            ClickDebounce.setOnDebouncedClick(lavNotifications, MainFragmentClickListener(this@MainFragment, 2), 3)
        }
        bindingMenuPage.run {
            // Menu buttons take indices 12 to 16, continuing from the main page's 0 to 11, so
            // every click listener index in this fragment is distinct.
            buttonPremium.setOnClickListener(MainFragmentClickListener(this@MainFragment, 12))
            buttonDownloads.setOnClickListener(MainFragmentClickListener(this@MainFragment, 13))
            buttonReportError.setOnClickListener(MainFragmentClickListener(this@MainFragment, 14))
            buttonPrivacyPolicy.setOnClickListener(MainFragmentClickListener(this@MainFragment, 15))
            buttonUsername.setOnClickListener(MainFragmentClickListener(this@MainFragment, 16))
        }

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch(block = MainFragmentCoroutineBlock(this, null, 1))
    }

    override fun onBackPressed() {
        val m = viewModel
        // For example, on the menu page (index 1) a back press posts false to offerEvent. On page
        // 0 it fires onCloseEvent instead.
        if (binding.pagerView.getCurrentItem() == 1) {
            m.offerEvent.post(false)
        } else {
            EventSender.fire(m.onCloseEvent)
        }
    }

    fun showMessage(resId: Int) = Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()

    override fun onDestroyView() {
        // This must be cleared before the superclass tears down the view, so no holder outlives
        // the button it wraps.
        downloadButtonController = null
        super.onDestroyView()
    }

    companion object {

        /**
         * As a companion field, this single client is shared by every MainFragment instance in the
         * process.
         */
        @JvmField
        val defaultConfig: HttpClient2 = HttpClient2(22)
    }
}
