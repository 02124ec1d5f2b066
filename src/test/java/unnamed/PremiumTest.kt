/*
 * Opens the app's premium screen in Robolectric, where no Play billing service answers, and checks
 * what the user sees and that nothing is recorded as paid. start skips the first screens and idles
 * the looper. openPremium waits out the main page's tap delay and then presses the premium button,
 * so every test reaches the screen the same way. Play's replies are played out by calling
 * activity.billingHelper directly, through onPurchasesUpdated or by setting setupResult. The
 * remote config instance outlives a test, so the lifetime-sale switch turned on here is turned off
 * again in a finally block.
 */
package unnamed

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): MainActivity {
        StandInSite.skipFirstScreens()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * This is the fragment currently in the container. Callers cast it to the screen they expect,
     * so a wrong screen fails with ClassCastException.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun MainActivity.openPremium(): PremiumFragment {
        // The main page's buttons take taps from 600 ms on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (screen() as MainFragment).bindingMainPage.ibPremium.performClick()
        idle()
        return screen() as PremiumFragment
    }

    /**
     * Reads android.R.id.message, the id an AlertDialog uses for its message text. It throws if
     * the dialog has no such view.
     */
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun buyWithoutBillingServiceEndsInTheUnavailableAnswerAndStaysUnpaid() {
        val activity = start()
        val premium = activity.openPremium()
        // No billing service here: the library answers the connection itself.
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, activity.billingHelper.setupResult.value!!.responseCode)
        val binding = premium.binding
        // Even with no product details fetched, the three feature rows and both plan choices stay
        // visible.
        for (row in listOf(binding.chooseLocationProduct, binding.downloadedMediaProduct, binding.collectionModeProduct, binding.oneTimeRadio, binding.monthlyRadio)) {
            assertEquals(View.VISIBLE, row.visibility)
        }
        assertEquals(activity.getString(R.string.premium_fetch_products_error), binding.infoText.text.toString())
        // A dialog may already be showing when the screen opens. It is kept so the next checks can
        // prove that pressing continue shows a new one.
        val onOpen = ShadowDialog.getLatestDialog()

        binding.continueButton.performClick()
        idle()

        val answer = ShadowDialog.getLatestDialog()
        assertNotSame(onOpen, answer)
        assertEquals(activity.getString(R.string.dialog_premium_purchase_unavailable_message), answer.message())
        // Nothing is granted: neither the app setting nor the purchases store marks the user as
        // paid, and no owner id is stored.
        assertFalse(AppSettings.instance.isPremium())
        assertFalse(premium.viewModel.eventAnalytics.purchases.isPurchased())
        assertNull(premium.viewModel.eventAnalytics.purchases.fetchOwnerId())
        // Closing the answer closes the screen.
        answer.dismiss()
        idle()
        assertTrue(activity.screen() is MainFragment)
    }

    @Test
    fun aFailedPurchaseShowsItsCodeAndACancelledOneNothing() {
        val activity = start()
        activity.openPremium()
        // Play's answers to a purchase flow.
        activity.billingHelper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        idle()
        // A USER_CANCELED reply with a null purchase list must show no toast. ShadowToast keeps
        // only the latest toast, so this check comes before the ERROR reply.
        assertNull(ShadowToast.getLatestToast())
        activity.billingHelper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null)
        idle()
        // An ERROR reply shows billing_with_code formatted with the response code, and the premium
        // screen stays open.
        assertEquals(activity.getString(R.string.billing_with_code, BillingClient.BillingResponseCode.ERROR), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.screen() is PremiumFragment)
        assertFalse(AppSettings.instance.isPremium())
    }

    // The lifetime sale, switched on in the config, is offered only once billing's setup answered OK
    @Test
    fun theLifetimeSaleNeedsBilling() {
        // The sale switch and a three-day timer go in as defaults on the shared config instance,
        // and later tests see them too.
        RemoteConfigRepository.remoteConfig.setDefaultsAsync(mapOf("LIFETIME_PREMIUM_SALE_ENABLED" to true, "LIFETIME_PREMIUM_SALE_TIMER_DAYS" to 3L))
        try {
            val activity = start()
            val viewModel = (activity.screen() as MainFragment).viewModel
            // runBlocking is used because shouldShowLifetimeSale suspends. Billing's setup has not
            // answered OK, so the answer is false even though the switch is on.
            assertFalse(runBlocking { viewModel.shouldShowLifetimeSale() })
            // Writing an OK result into setupResult is enough to turn the answer true, so the
            // check reads setupResult at call time.
            activity.billingHelper.setupResult.value = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            assertTrue(runBlocking { viewModel.shouldShowLifetimeSale() })
        } finally {
            RemoteConfigRepository.remoteConfig.setDefaultsAsync(mapOf("LIFETIME_PREMIUM_SALE_ENABLED" to false))
        }
    }

    @Test
    fun termsOfUseOpenInTheBrowser() {
        val activity = start()
        activity.openPremium().binding.termsText.performClick()
        idle()
        // The terms link opens the app's own browser screen inside the container, not an external
        // intent.
        val browser = activity.screen() as BrowserFragment
        val url = activity.getString(R.string.url_terms_of_use)
        assertEquals(url, browser.binding.urlText.text.toString())
        assertEquals(activity.getString(R.string.premium_terms_of_use_title), browser.binding.titleText.text.toString())
        // lastLoadedUrl records what loadUrl was given, so this checks that the page was
        // requested, not only that its address is shown.
        assertEquals(url, shadowOf(browser.binding.webView as WebView).lastLoadedUrl)
    }

    @Test
    fun freePremiumOfferShowsOnItsEventAndTryOpensPremium() {
        // Sets a download count of 15 before start. The offer itself is triggered by hand below.
        AppSettings.instance.prefs.edit().putInt("KEY_COUNT_MEDIA_DOWNLOADED", 15).commit()
        val activity = start()
        // Its remote-config switch is off by default: no offer on start.
        assertNull(activity.supportFragmentManager.findFragmentByTag("FreePremiumOfferBottomSheetDialog"))

        (activity.screen() as MainFragment).viewModel.offerEvent.post(Unit)
        // The idle lets the posted offerEvent reach its observer and the dialog fragment commit
        // before it is looked up by tag.
        idle()
        // The cast fails if some other fragment holds the tag FreePremiumOfferBottomSheetDialog.
        val offer = activity.supportFragmentManager.findFragmentByTag("FreePremiumOfferBottomSheetDialog") as FreePremiumOfferDialog
        offer.binding.buttonTry.performClick()
        idle()

        assertTrue(activity.screen() is PremiumFragment)
        // Try both opens the premium screen and dismisses the offer.
        assertNull(activity.supportFragmentManager.findFragmentByTag("FreePremiumOfferBottomSheetDialog"))
    }
}
