/*
 * Handles every click on the main screen with one listener class keyed by an action id. onClick
 * runs three independent if checks and then a when, and no id matches more than one branch. The
 * branches navigate to other fragments, pass the clipboard link on for download, close the sale
 * banner, open the site, or confirm and send an error report. sendReport builds an e-mail intent
 * with a device-info attachment and shows a message when no app can take it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * The buttons of the main screen, by id. Id 4 switches between the main page and the menu; id 7,
 * the download button, hands the clipboard's text to MainActivity's links. The other ids open other screens or start a download (ActionClickListener holds those actions),
 * and join here with those screens. Id 16, the menu's Log in, has no action: the app holds
 * no path for logging in.
 */
class MainFragmentClickListener(private val fragment: MainFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The pager's position at the moment of the click decides the posted value.
        if (actionId == 4) {
            // Page 0 posts TRUE and any other page posts FALSE.
            fragment.viewModel.offerEvent.post(fragment.binding.pagerView.currentItem == 0)
        }
        if (actionId == 2) fragment.navigator.navigate(NotificationsFragment())
        if (actionId == 7) {
            // Only the first clip item is read; empty text downloads nothing and is told (MainFragmentObserver 12).
            val text = (fragment.lazyHeader.value as ClipboardHolder).manager.primaryClip?.getItemAt(0)?.text
            // trySend does not suspend, so it can run inside the click handler. The text goes as a
            // String to sharedTextFlow on the object y() returns.
            if (!text.isNullOrEmpty()) (fragment.requireActivity() as MainActivity).y().sharedTextFlow.trySend(text.toString())
            else fragment.showMessage(R.string.error_no_link_in_clipboard_message)
        }
        // Premium: 0 the free offer, 1, 3, 8, 10 and 12 the premium screen, 11 closes the sale banner,
        // 15 the privacy policy in the browser.
        when (actionId) {
            0 -> showFreePremiumOffer(fragment)
            1, 3, 8, 10, 12 -> fragment.navigator.navigate(PremiumFragment(), true, true)
            11 -> {
                // The close time is stored first. Then the running countdown is cancelled and the
                // state switches to SaleTimerHidden, the value that MainFragmentEventObserver
                // index 6 hides the banner for.
                AppSettings.instance.prefs.edit().putLong("KEY_LIFETIME_PREMIUM_SALE_BANNER_CLOSED_MILLIS", System.currentTimeMillis()).apply()
                fragment.bindingMainPage.tvSaleTimer.cancelTimer()
                fragment.viewModel.saleTimer.state.update(SaleTimerHidden)
            }
            // The site's button (ibTiktok) opens the site in its app
            6 -> try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com")))
            } catch (e: ActivityNotFoundException) {
                fragment.showMessage(R.string.error_open_tiktok)
            }
            // The side menu's Report an error: asked first, then an e-mail with the device info
            14 -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.dialog_report_error_title)
                .setMessage(R.string.dialog_report_error_message)
                .setPositiveButton(R.string.common_yes) { _, _ -> sendReport() }
                .setNegativeButton(R.string.common_no, null)
                .show()
            // The help button (ibHelp)
            5 -> Navigator.navigate(fragment.navigator, HelpMenuFragment(), 12)
            // The settings button (ibSettings, MainFragmentObserver 19)
            9 -> Navigator.navigate(fragment.navigator, SettingsFragment(), 12)
            // The side menu's Downloads button (MainFragmentObserver 20)
            13 -> Navigator.navigate(fragment.navigator, DownloadsFragment(), 12)
            // The privacy policy opens in the in-app browser fragment. The title is stored with
            // putSerializable, which accepts the String because String is Serializable.
            15 -> fragment.navigator.navigate(BrowserFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString(BrowserFragment.ARG_URL, fragment.getString(ru.melronia.tiktok.downloader.R.string.url_privacy_policy))
                    putSerializable(BrowserFragment.ARG_TITLE, fragment.getString(ru.melronia.tiktok.downloader.R.string.menu_privacy_policy))
                }
            })
        }
    }

    // To the report address (a placeholder) through a chooser, DeviceInfo.txt attached by the app's FileProvider
    private fun sendReport() {
        // requireContext throws if the fragment has been detached by the time Yes is pressed.
        val context = fragment.requireContext()
        // The recipient comes from a string resource. The attachment is the file writeDeviceInfo
        // returns, shared as a content URI under the packageName.provider authority, which must
        // match a declared FileProvider or getUriForFile throws. The read-grant flag lets the
        // receiving app open that URI.
        val intent = Intent(Intent.ACTION_SEND).setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.report_error_email)))
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".provider", DeviceInfoCollector.INSTANCE.writeDeviceInfo()))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // The chooser wraps the intent; if nothing can start it, the catch shows
            // error_chooser_email.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.chooser_email_title)))
        } catch (e: ActivityNotFoundException) {
            fragment.showMessage(R.string.error_chooser_email)
        }
    }
}
