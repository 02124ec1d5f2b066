/*
 * Reaches the settings screen in Robolectric through the main screen and checks that its choices
 * reach the theme, the stored preferences and the download database. setUp skips the first screens
 * before every test. openSettings waits out the main page's tap delay before pressing the settings
 * button. Results are read where the rest of the app reads them: the resolved colorPrimary
 * attribute, AppSettings' preferences and the download DAO.
 */
package unnamed

import android.os.Looper
import java.time.Duration
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

// The settings screen through the main screen's settings button
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Before
    fun setUp() = StandInSite.skipFirstScreens()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Resolves colorPrimary through the activity's current theme, so the result reflects the theme
     * actually applied.
     */
    private fun MainActivity.primaryColor(): Int =
        TypedValue().also { theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, it, true) }.data

    /**
     * Returns the controller rather than the activity, so a test can fetch the activity again
     * after a theme change.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun MainActivity.openSettings(): SettingsFragment {
        // The main buttons take a tap 600 ms after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (screen() as MainFragment).bindingMainPage.ibSettings.performClick()
        idle()
        return screen() as SettingsFragment
    }

    @Test
    fun aThemeChosenRestylesTheAppAndStaysForTheNextStart() {
        val controller = start()
        // The rows are picked by AppTheme ordinal, so BLUE_DARK's position selects its row. The !!
        // needs that row to be laid out.
        controller.get().openSettings().binding.rvTheme
            .findViewHolderForAdapterPosition(AppTheme.BLUE_DARK.ordinal)!!.itemView.performClick()
        idle()
        val recreated = controller.get()
        // BLUE_DARK's primary colour is expected to be color_blue_lilac, and the activity read
        // again from the controller must still show settings.
        val blue = ContextCompat.getColor(recreated, R.color.color_blue_lilac)
        assertEquals(blue, recreated.primaryColor())
        assertTrue(recreated.screen() is SettingsFragment)

        // A second, separate start must come up in the same colour, so the choice outlasts the
        // activity.
        assertEquals(blue, start().get().primaryColor())
    }

    @Test
    fun theMultipleMediaModeIsPremiumOnlyForAnUnpaidUserAndWrittenForAPaidOne() {
        val settings = start().get().openSettings()
        val prefs = AppSettings.instance.prefs

        settings.binding.rbDownloadAll.performClick()
        idle()
        // For an unpaid user, tapping Download all shows the premium offer dialog.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(settings.getString(R.string.dialog_premium_offer_message), message.toString())
        // The group goes back to Ask, and nothing is written under the mode key.
        assertTrue(settings.binding.rbAsk.isChecked)
        assertFalse(prefs.contains("KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE"))

        // Once premium is marked bought, the same tap writes DOWNLOAD_ALL under the mode key.
        AppSettings.instance.setPremiumBought(true)
        try {
            settings.binding.rbDownloadAll.performClick()
            assertEquals("DOWNLOAD_ALL", prefs.getString("KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE", null))
        } finally {
            // AppSettings.instance outlives the test
            AppSettings.instance.setPremiumBought(false)
        }
    }

    @Test
    fun clearHistoryEmptiesTheDownloads() {
        val dao = AppDatabase.INSTANCE.downloadDao()
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            // The row's workId, settings-clear, is the key that the final check polls.
            dao.insert(DownloadEntity(url = "https://www.tiktok.com/@maker/video/7100000000000000091", workId = "settings-clear"))
        }
        val settings = start().get().openSettings()

        settings.binding.buttonClearHistory.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.buttonOk).performClick()
        // The clearing does not finish within one idle, so runLooperUntil polls the DAO for up to
        // ten seconds and idles the main looper between tries.
        StandInSite.runLooperUntil(10_000, "the history was not cleared") { dao.getByWorkId("settings-clear").isEmpty() }
    }
}
