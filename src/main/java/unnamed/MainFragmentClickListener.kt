package unnamed

import android.view.View
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * The buttons of the main screen, by id. Id 4 switches between the main page and the menu; id 7,
 * the download button, hands the clipboard's text to MainActivity's links. The other ids open other screens or start a download (ActionClickListener holds those actions),
 * and join here with those screens.
 */
class MainFragmentClickListener(private val fragment: MainFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (actionId == 4) {
            // Page 0 posts TRUE and any other page posts FALSE.
            fragment.viewModel.offerEvent.post(fragment.binding.pagerView.currentItem == 0)
        }
        if (actionId == 2) fragment.navigator.navigate(NotificationsFragment())
        if (actionId == 7) {
            // Only the first clip item is read; empty text downloads nothing.
            val text = (fragment.lazyHeader.value as ClipboardHolder).manager.primaryClip?.getItemAt(0)?.text
            if (!text.isNullOrEmpty()) (fragment.requireActivity() as MainActivity).y().sharedTextFlow.trySend(text.toString())
        }
        // Premium: 0 the free offer, 1, 3, 8, 10 and 12 the premium screen, 11 closes the sale banner,
        // 15 the privacy policy in the browser.
        when (actionId) {
            0 -> showFreePremiumOffer(fragment)
            1, 3, 8, 10, 12 -> fragment.navigator.navigate(PremiumFragment(), true, true)
            11 -> {
                AppSettings.instance.prefs.edit().putLong("KEY_LIFETIME_PREMIUM_SALE_BANNER_CLOSED_MILLIS", System.currentTimeMillis()).apply()
                fragment.bindingMainPage.tvSaleTimer.cancelTimer()
                fragment.viewModel.saleTimer.state.update(SaleTimerHidden)
            }
            // The help button (ibHelp)
            5 -> Navigator.navigate(fragment.navigator, HelpMenuFragment(), 12)
            // The settings button (ibSettings, MainFragmentObserver 19)
            9 -> Navigator.navigate(fragment.navigator, SettingsFragment(), 12)
            // The side menu's Downloads button (MainFragmentObserver 20)
            13 -> Navigator.navigate(fragment.navigator, DownloadsFragment(), 12)
            15 -> fragment.navigator.navigate(BrowserFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString(BrowserFragment.ARG_URL, fragment.getString(ru.melronia.tiktok.downloader.R.string.url_privacy_policy))
                    putSerializable(BrowserFragment.ARG_TITLE, fragment.getString(ru.melronia.tiktok.downloader.R.string.menu_privacy_policy))
                }
            })
        }
    }
}
