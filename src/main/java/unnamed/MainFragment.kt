package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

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

/**
 * Hosts a two-page pager built from the main page and menu page bindings. Back handling depends on
 * which of those pages is current.
 */
class MainFragment : BaseFragment<PremiumViewModel>(), BackPressHandler, RegistryListener {
    val binding: FragmentMainBinding by ViewBindingDelegates.viewBinding(this, FragmentMainBinding::class.java, 1)
    val bindingMainPage: LayoutMainBinding by ViewBindingDelegates.viewBinding(this, LayoutMainBinding::class.java, 2)
    val bindingMenuPage: LayoutMainMenuBinding by ViewBindingDelegates.viewBinding(this, LayoutMainMenuBinding::class.java, 2)

    val lazyHeader = SyncLazy(MainFragmentCallback(this, 1))
    val lazyAdapter = SyncLazy(MainFragmentProviders(4))
    val lazyObserver = SyncLazy(MainFragmentProviders(5))
    val lazyHandler = SyncLazy(MainFragmentCallback(this, 2))
    val lazyMenuHandler = SyncLazy(MainFragmentProviders(6))
    var downloadButtonController: AnimatedDrawableHolder? = null

    override val layoutId: Int = R.layout.fragment_main

    val viewModel: PremiumViewModel by viewModels(factoryProducer = MainFragmentProviders(3))

    /**
     * Each state, event and action from the view model gets its own observer. Every observer is
     * handed this fragment.
     */
    override fun bindObservers() {
        observeState(viewModel.mediaItems, MainFragmentObserver(this, 0))
        observeEvent(viewModel.offerEvent, MainFragmentObserver(this, 2))
        // A new ObserverState is created on every call and shared only with the download-state
        // observer.
        val observerState = ObserverState()
        observeState(viewModel.downloadState, StatefulObserver(18, this, observerState))
        observeState(viewModel.premiumState, MainFragmentObserver(this, 23))
        observeState(viewModel.saleState, MainFragmentObserver(this, 25))
        observeState(viewModel.trialState, MainFragmentObserver(this, 26))
        observeEvent(viewModel.tipsEvent, MainFragmentObserver(this, 27))
        observeEvent(viewModel.openLinkEvent, MainFragmentObserver(this, 28))
        observeEvent(viewModel.shareEvent, MainFragmentObserver(this, 29))
        observeEvent(viewModel.errorEvent, MainFragmentEventObserver(this, 1))
        observeEvent(viewModel.messageEvent, MainFragmentObserver(this, 11))
        observeEvent(viewModel.navigateEvent, MainFragmentObserver(this, 19))
        observeEvent(viewModel.permissionEvent, MainFragmentEventObserver(this, 0))
        observeEvent(viewModel.downloadStartEvent, MainFragmentEventObserver(this, 2))
        observeEvent(viewModel.downloadCompleteEvent, MainFragmentEventObserver(this, 3))
        observeEvent(viewModel.downloadErrorEvent, MainFragmentEventObserver(this, 4))
        observeEvent(viewModel.clipboardEvent, MainFragmentEventObserver(this, 5))
        observeEvent(viewModel.rateEvent, MainFragmentEventObserver(this, 6))
        observeEvent(viewModel.updateEvent, MainFragmentEventObserver(this, 7))
        observeState(viewModel.emptyState, MainFragmentObserver(this, 1))
        observeState(viewModel.loadingState, MainFragmentObserver(this, 3))
        observeState(viewModel.notificationsState, MainFragmentObserver(this, 4))
        observeState(viewModel.timerState, MainFragmentObserver(this, 5))
        observeState(viewModel.menuState, MainFragmentObserver(this, 6))
        observeEvent(viewModel.openPremiumEvent, MainFragmentObserver(this, 7))
        observeEvent(viewModel.openSettingsEvent, MainFragmentObserver(this, 8))
        observeEvent(viewModel.openHelpEvent, MainFragmentObserver(this, 9))
        observeEvent(viewModel.openTiktokEvent, MainFragmentObserver(this, 10))
        observeEvent(viewModel.openDownloadsEvent, MainFragmentObserver(this, 12))
        observeEvent(viewModel.reportErrorEvent, MainFragmentObserver(this, 13))
        observeAction(viewModel.privacyPolicyAction, FragmentActionObserver(this, 4))
        observeState(viewModel.usernameState, MainFragmentObserver(this, 14))
        observeState(viewModel.badgeState, MainFragmentObserver(this, 15))
        // A new holder is created on every call and shared only with the dialog-event observer.
        val dialogRef = Ref.ObjectRef<Any?>()
        observeEvent(viewModel.dialogEvent, StatefulObserver(19, dialogRef, this))
        observeEvent(viewModel.toastEvent, MainFragmentObserver(this, 16))
        observeEvent(viewModel.adEvent, MainFragmentObserver(this, 17))
        observeEvent(viewModel.consentEvent, MainFragmentObserver(this, 18))
        observeEvent(viewModel.reviewEvent, MainFragmentObserver(this, 20))
        observeState(viewModel.bannerState, MainFragmentObserver(this, 21))
        observeState(viewModel.pageState, MainFragmentObserver(this, 22))
        observeState(viewModel.buttonState, MainFragmentObserver(this, 24))
    }

    override fun setupViews() {
        bindingMainPage.run {
            // Ties the sale timer to the fragment lifecycle. Its finish listener is attached
            // further down in this method.
            saleTimerTextView.bindLifecycle(lifecycle)

            (lazyObserver.value as ListenerRegistry).register(this@MainFragment)

            WindowInsetsUtils.doOnApplyInsets(mediaRecyclerView, MainInsetsCallback(this, 0))
            WindowInsetsUtils.applySystemBarPadding(bottomNavigationLayout)
            WindowInsetsUtils.doOnApplyInsets(toolbar, MainInsetsCallback(this, 1))

            bindingMenuPage.run {
                WindowInsetsUtils.doOnApplyInsets(scrollView, InsetsCallback(5))

                // The empty-media image is mirrored in right-to-left locales. The default locale
                // is read only when the views are set up.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    emptyMediaImage.setRotationY(180f)
                }
            }
        }
        binding.run {
            // Page order matters: index 0 is the main page and index 1 is the menu, which
            // onBackPressed relies on.
            pagerView.setAdapter(
                MainPagerAdapter(
                    requireContext(),
                    listOf<ViewGroup>(bindingMainPage.coordinatorLayout, bindingMenuPage.rootScrollView),
                )
            )
            pagerView.setPageTransformer(
                false,
                MainPageTransformer(Objects.requireNonNull(requireContext()))
            )
            pagerView.addOnPageChangeListener(MainPageChangeListener(this@MainFragment))
        }
        bindingMainPage.run {
            downloadButton.setImageDrawable(
                AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ic_download)
            )
            downloadButtonController = AnimatedDrawableHolder(downloadButton)
            mediaRecyclerView.run {
                // Stops a second finger from dispatching touches to another grid cell at the same
                // time.
                setMotionEventSplittingEnabled(false)
                // Keeps up to 20 off-screen item views that can be reattached without rebinding.
                setItemViewCacheSize(20)
                // Three columns per row.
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
                // set on the list.
                hooks.add(itemHook)
                adapter = multiTypeAdapter
            }

            ClickDebounce.setOnDebouncedClick(tryPremiumButton, MainFragmentClickListener(this@MainFragment, 0), 3)
            ClickDebounce.setOnDebouncedClick(trialPremiumActiveTextView, MainFragmentClickListener(this@MainFragment, 3), 3)
            emptyMediaImage.setOnClickListener(MainFragmentClickListener(this@MainFragment, 4))

            ClickDebounce.setOnDebouncedClick(helpButton, MainFragmentClickListener(this@MainFragment, 5), 3)
            ClickDebounce.setOnDebouncedClick(tiktokButton, MainFragmentClickListener(this@MainFragment, 6), 3)
            // The download button passes 1 where the other debounced buttons pass 3.
            ClickDebounce.setOnDebouncedClick(downloadButton, MainFragmentClickListener(this@MainFragment, 7), 1)
            ClickDebounce.setOnDebouncedClick(premiumButton, MainFragmentClickListener(this@MainFragment, 8), 3)
            ClickDebounce.setOnDebouncedClick(settingsButton, MainFragmentClickListener(this@MainFragment, 9), 3)

            ClickDebounce.setOnDebouncedClick(saleLayout, MainFragmentClickListener(this@MainFragment, 10), 3)
            ClickDebounce.setOnDebouncedClick(saleCloseButton, MainFragmentClickListener(this@MainFragment, 11), 3)

            saleTimerTextView.setOnFinishListener(MainFragmentCallback(this@MainFragment, 0))

            offerBanner.setOnClickListener(MainFragmentClickListener(this@MainFragment, 1))
            ClickDebounce.setOnDebouncedClick(notificationsAnimation, MainFragmentClickListener(this@MainFragment, 2), 3)
        }
        bindingMenuPage.run {
            premiumButton.setOnClickListener(MainFragmentClickListener(this@MainFragment, 12))
            downloadsButton.setOnClickListener(MainFragmentClickListener(this@MainFragment, 13))
            reportErrorButton.setOnClickListener(MainFragmentClickListener(this@MainFragment, 14))
            privacyPolicyButton.setOnClickListener(MainFragmentClickListener(this@MainFragment, 15))
            usernameButton.setOnClickListener(MainFragmentClickListener(this@MainFragment, 16))
        }

        // Runs in lifecycleScope, so the coroutine is cancelled once the fragment lifecycle is
        // destroyed.
        lifecycleScope.launch(block = MainFragmentCoroutineBlock(this, null, 1))
    }

    /**
     * On the menu page (index 1), back posts false to offerEvent. On any other page it fires
     * tipsEvent instead.
     */
    override fun onBackPressed() {
        val m = viewModel
        if (binding.pagerView.getCurrentItem() == 1) {
            m.offerEvent.post(false)
        } else {
            EventSender.fire(m.tipsEvent)
        }
    }

    override fun onDestroyView() {
        // Drops the holder wrapping downloadButton so the old view is not kept after the view is
        // destroyed.
        downloadButtonController = null
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val defaultConfig: HttpClient2 = HttpClient2(22)
    }
}
