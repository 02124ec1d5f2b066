/*
 * Hosts the app's fragments and turns one-shot events from MainViewModel into UI: download
 * dialogs, the post-info screen, the rate dialog, the update snackbar and Appodeal interstitials.
 * The base onCreate calls u, v and w in that order. u wires window insets, a lifecycle observer
 * and the billing connection. v starts coroutines that read the model's channels while the
 * activity is at least STARTED, and w shows the first screen on a fresh start. Intents at launch
 * and through onNewIntent go to z for shared text and to A for notification actions, and both pass
 * their data to the model with trySend. Billing connects in u, queries purchases again on every
 * resume and disconnects in onDestroy.
 */
package ru.melronia.tiktok.downloader.mvvm.main.activity.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.appodeal.ads.Appodeal
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch

import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.databinding.ActivityMainBinding
import ru.melronia.tiktok.downloader.databinding.SnackbarAppUpdateBinding
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

import unnamed.ActivityHelpers
import unnamed.AppUpdateHelper
import unnamed.AppSettings
import unnamed.BillingHelper
import unnamed.BillingListener
import unnamed.BillingProduct
import unnamed.BindingInflateReference
import unnamed.ClickDebounce
import unnamed.DialogHosts
import unnamed.DownloadDialog
import unnamed.DownloadDialogCallback
import unnamed.FreePremiumOfferListener
import unnamed.InterstitialAdState
import unnamed.MainActivityCallback
import unnamed.MainActivityInitializer
import unnamed.MainInitializers
import unnamed.MainFragment
import unnamed.MainViewModel
import unnamed.PremiumFragment
import unnamed.Navigator
import unnamed.PostInfoFragment
import unnamed.ProductType
import unnamed.RateAppDialog
import unnamed.SettingsFunction
import unnamed.ViewBindingDelegate
import unnamed.ViewModelFactoryProducer
import unnamed.WelcomeFragment

/**
 * Главная активити приложения
 */
class MainActivity : BaseViewModelActivity<MainViewModel>(), BillingListener, FreePremiumOfferListener {

    companion object {
        init {
            // The bodies below are Kotlin: there is no native library to load.
        }

        @JvmField
        val LOG_TAG = ActivityHelpers(22)
    }

    private val layoutId = R.layout.activity_main

    private val containerId = R.id.fragmentContainer

    /**
     * The model is created on the first value read through y() and kept in this activity's
     * viewModelStore, so the same model survives recreation. The store and creation extras are
     * read only when the value is first needed.
     */
    private val viewModel = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        ViewModelFactoryProducer(29),
        { defaultViewModelCreationExtras }
    )
    private val dialogPresenter by lazy(MainInitializers(0))
    private val adapterHelper: ViewBindingDelegate = ViewBindingDelegate(BindingInflateReference(1, 14))
    private val mediaPresenter by lazy(MainInitializers(1))
    private val subscriptionPresenter by lazy(MainInitializers(2))
    private val navigatorLazy2 by lazy(MainActivityInitializer(this, 8))
    /** The Play in-app update, asked when the model's appUpdateEvent comes. */
    val appUpdateHelper by lazy { AppUpdateHelper(applicationContext) }
    /**
     * Offers four products, two of type ACKNOWLEDGED and two subscriptions. The connection opens
     * in u, purchases are queried again in onResume and the connection closes in onDestroy.
     */
    val billingHelper: BillingHelper = BillingHelper(
        this,
        SettingsFunction(AppSettings.instance, 1),
        SettingsFunction(AppSettings.instance, 0),
        listOf(
            BillingProduct("premium", ProductType.ACKNOWLEDGED),
            BillingProduct("premium2", ProductType.ACKNOWLEDGED),
            BillingProduct("monthly_subscription", ProductType.SUBSCRIPTION),
            BillingProduct("monthly_subscription2", ProductType.SUBSCRIPTION)
        )
    )


    /**
     * Id of the view that holds the screens' fragments.
     */
    override fun q(): Int = containerId

    /**
     * The activity_main binding; the hooks that use it all run after the base onCreate has set s()
     * as content.
     */
    fun x(): ActivityMainBinding = adapterHelper.getValue(this)

    /**
     * ViewModelLazy caches the model, so each call returns the same instance.
     */
    fun y(): MainViewModel = viewModel.value

    override fun s(): Int = layoutId

    override fun u() {
        // The no-connection strip, at the bottom, keeps clear of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(x().svNoConnection) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            // Returned unconsumed so other views still receive the same insets; a 48 px bottom
            // system bar gives the strip 48 px of bottom padding.
            insets
        }
        // Reading the delegate here creates it; from then on it observes this activity's
        // lifecycle.
        lifecycle.addObserver(navigatorLazy2)
        // One connection per activity instance, closed by endConnection in onDestroy.
        billingHelper.startConnection()
    }

    override fun v() {
        // repeatOnLifecycle cancels its block when the activity stops and runs it again on the
        // next start, so dialogs and fragment changes only happen on a started activity.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each item received opens a PostInfoFragment for it; the loop waits on the
                // channel until the block is cancelled or the channel closes.
                launch { for (info in y().chooseMediaFlow) Navigator.navigate(this@MainActivity, PostInfoFragment.newInstance(info), 12) }
                launch {
                    for (info in y().alreadyDownloadedEvent) {
                        // The flag is set on the model before the dialog opens, so it is held by
                        // the model rather than by this activity.
                        y().isDownloadDialogShown = true
                        // Only the first post is checked. Media flags [true, true] give the
                        // all-downloaded message and [true, false] the some-downloaded one. An
                        // empty posts list makes first() throw, and an empty media list counts as
                        // all downloaded.
                        val all = info.posts.first().media.all { it.isDownloaded }
                        showDownloadDialog(
                            getString(if (all) R.string.already_download_all_media_message else R.string.already_download_any_media_message),
                            getString(R.string.already_download_button),
                            getString(R.string.already_choose_button),
                            info
                        )
                    }
                }
                // This loop runs in the block's own coroutine beside the two child launches above,
                // so all three are cancelled together when the activity stops.
                for (info in y().askMediaEvent) {
                    y().isDownloadDialogShown = true
                    showDownloadDialog(
                        getString(R.string.download_multiple_media_title),
                        getString(R.string.download_multiple_media_download_all),
                        getString(R.string.download_multiple_media_choose),
                        info
                    )
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event builds and shows a new RateAppDialog.
                for (event in y().rateDialogEvent) RateAppDialog(this@MainActivity).dialog.show()
            }
        }
        // An update available shows the update snackbar; an immediate update under way goes on
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (event in y().appUpdateEvent) {
                    appUpdateHelper.checkUpdate({ showAppUpdateSnackbar() }, { appUpdateHelper.startUpdate(this@MainActivity) })
                }
            }
        }
        // The Appodeal key starts the ad SDK, which loads an interstitial; the model asks to show it
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (key in y().appodealKeyEvent) {
                    // Callbacks go to InterstitialAdState before initialize, and isLoading is
                    // raised before the call that starts loading; each key received initializes
                    // the SDK again.
                    Appodeal.setInterstitialCallbacks(InterstitialAdState)
                    InterstitialAdState.isLoading = true
                    Appodeal.initialize(this@MainActivity, key, Appodeal.INTERSTITIAL)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (ad in y().adsEvent) {
                    // An interstitial that has not finished loading is skipped for that event and
                    // not shown later.
                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) Appodeal.show(this@MainActivity, Appodeal.INTERSTITIAL)
                }
            }
        }
    }

    override fun w(savedInstanceState: Bundle?) {
        // A restored activity gets its screens back from the fragment manager.
        if (savedInstanceState == null) {
            // With the welcome setting off, the app goes straight to MainFragment.
            val first = if (AppSettings.instance.isWelcomeScreenEnabled()) WelcomeFragment() else MainFragment()
            getNavigator().navigate(first, false)
            // The launch intent is handled only on a fresh start, so a recreated activity does not
            // send the same shared link or notification action to the model twice.
            z(intent)
            A(intent)
        }
    }

    /** A link shared into the app (ACTION_SEND text/plain). */
    fun z(intent: Intent) {
        // Any other action, including a plain launcher start, is ignored.
        if (intent.action != Intent.ACTION_SEND) return
        // A missing text extra sends nothing. trySend returns at once without suspending, and its
        // result is not checked.
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { y().sharedTextFlow.trySend(it) }
    }

    /** A tap on a download notification that asks to download all or choose, or on one of its buttons. */
    fun A(intent: Intent) {
        // Only intents with a KEY_DOWNLOAD_ID extra are handled. Any action other than
        // ACTION_OPEN, including none, first cancels the notification with id 16082021. The model
        // then receives the action paired with the id.
        intent.getStringExtra("KEY_DOWNLOAD_ID")?.let {
            // A button leaves its notification shown; it is answered now
            if (intent.action != "ACTION_OPEN") NotificationManagerCompat.from(this).cancel(16082021)
            y().notificationDownloadIdFlow.trySend(intent.action to it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one instead of the launching intent. z
        // and A then handle every new delivery, whether or not the activity was restored.
        setIntent(intent)
        z(intent)
        A(intent)
    }

    override fun onResume() {
        super.onResume()
        // Purchases may have changed while the app was away.
        billingHelper.queryPurchases()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Closed before super.onDestroy, matching startConnection in u; a recreated activity opens
        // its own connection.
        billingHelper.endConnection()
        super.onDestroy()
    }

    override fun onBillingUnavailable() {
        LOG_TAG.log("billing service unavailable")
    }

    override fun onPurchasesUpdated(premium: Boolean) {
        LOG_TAG.log("premium: $premium")
    }

    /** The free premium offer's Try opens the premium screen. */
    override fun onFreePremiumOfferTry() {
        getNavigator().navigate(PremiumFragment(), true, true)
    }

    /**
     * The app-update snackbar (snackbar_app_update): its button starts the update; closed any
     * other way (swipe, timeout) it is not asked again that day.
     */
    fun showAppUpdateSnackbar() {
        // The text is empty because the snackbar_app_update layout inflated below supplies the
        // title, message and button. LENGTH_LONG sets the timeout that counts as a dismiss other
        // than manual.
        val snackbar = Snackbar.make(x().root, "", Snackbar.LENGTH_LONG)
        // above the main screen's bottom bar, where it is shown
        x().root.findViewById<View>(R.id.bvBottomNavigation)?.let { snackbar.anchorView = it }
        // attachToParent true places the custom layout inside the snackbar's own view.
        val binding = SnackbarAppUpdateBinding.inflate(layoutInflater, snackbar.view as ViewGroup, true)
        binding.root.findViewById<TextView>(R.id.tvTitle).setText(R.string.app_update_title)
        binding.root.findViewById<TextView>(R.id.tvMessage).setText(R.string.app_update_subtitle)
        binding.buttonAction.setText(R.string.app_update_button)
        ClickDebounce.setOnDebouncedClick(binding.buttonAction, {
            appUpdateHelper.startUpdate(this)
            // dismiss() reports DISMISS_EVENT_MANUAL, so starting the update does not call
            // dismissAppUpdate.
            snackbar.dismiss()
        }, 3)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // A swipe, a timeout or replacement by a newer snackbar calls dismissAppUpdate;
                // only the button's manual dismiss skips it.
                if (event != DISMISS_EVENT_MANUAL) y().dismissAppUpdate()
            }
        })
        snackbar.show()
    }

    fun showDownloadDialog(
        title: String,
        firstItemLabel: String,
        secondItemLabel: String,
        info: DownloadInfo,
    ) {
        // Each call builds a new dialog. The two DownloadDialogCallback instances share the same
        // info and differ only in their last argument, 0 and 1, given in the same order as the two
        // item labels.
        DownloadDialog(
            DialogHosts.from(this),
            title,
            firstItemLabel,
            secondItemLabel,
            DownloadDialogCallback(this, info, 0),
            DownloadDialogCallback(this, info, 1),
            MainActivityCallback(this, 16)
        ).holder.dialog.show()
    }
}
