package ru.melronia.tiktok.downloader.mvvm.main.activity.presentation

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelLazy

import np.dcc.protect.EntryPoint

import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.databinding.ActivityMainBinding
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

import unnamed.ActivityHelpers
import unnamed.AppSettings
import unnamed.BillingHelper
import unnamed.BillingListener
import unnamed.BillingProduct
import unnamed.BindingInflateReference
import unnamed.DialogHosts
import unnamed.DownloadDialog
import unnamed.DownloadDialogCallback
import unnamed.MainActivityCallback
import unnamed.MainActivityInitializer
import unnamed.MainInitializers
import unnamed.MainViewModel
import unnamed.ProductType
import unnamed.SettingsFunction
import unnamed.ViewBindingDelegate
import unnamed.ViewModelFactoryProducer

/**
 * Главная активити приложения
 */
class MainActivity : BaseViewModelActivity<MainViewModel>(), BillingListener {

    companion object {
        /**
         * Runs on first use of the companion, before LOG_TAG below is assigned.
         */
        init {
            EntryPoint.stub(22)
        }

        @JvmField
        val LOG_TAG = ActivityHelpers(22)
    }

    private val layoutId = R.layout.activity_main

    private val containerId = R.id.fragmentContainer

    /**
     * Lambdas defer viewModelStore access until first use; reading it before onCreate attaches the
     * application throws. The model survives configuration changes.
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
    /**
     * Built when the activity object is constructed, reading AppSettings.instance at that point;
     * two one-time products, two subscriptions.
     */
    private val billingHelper: BillingHelper = BillingHelper(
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
     * Bodies come from native code; calling before their library is loaded throws
     * UnsatisfiedLinkError.
     */
    override external fun q(): Int

    external fun x(): ActivityMainBinding

    external fun y(): MainViewModel

    override external fun s(): Int

    override external fun u()

    override external fun v()

    override external fun w(savedInstanceState: Bundle?)

    external fun z(intent: Intent)

    external fun A(intent: Intent)

    override external fun onNewIntent(intent: Intent)

    override external fun onResume()

    override external fun onPause()

    override external fun onDestroy()

    /**
     * Shows at once; the activity must not be finishing, or showing the dialog fails.
     */
    fun showDownloadDialog(
        title: String,
        firstItemLabel: String,
        secondItemLabel: String,
        info: DownloadInfo,
    ) {
        // Both DownloadDialogCallback instances share the same info and differ only by the index 0
        // or 1.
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
