/*
 * Starts the main activity several times with different stored download counts and watches when
 * the rating dialog appears. start writes KEY_COUNT_MEDIA_DOWNLOADED before building the activity,
 * then idles so that any dialog is already showing when it is checked. A count of five shows
 * nothing and six shows the two-step dialog. Once that dialog has been answered, a start with
 * seven shows nothing, so the answered state is kept between starts.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

@RunWith(RobolectricTestRunner::class)
class RateAppDialogTest {

    private fun start(downloaded: Int): MainActivity {
        AppSettings.instance.prefs.edit().putInt("KEY_COUNT_MEDIA_DOWNLOADED", downloaded).apply()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun afterMoreThanFiveDownloadsTheDialogAsksOnceAndARatingOpensTheStore() {
        AppSettings.instance.setWelcomeScreenEnabled(false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        start(5)
        assertNull(ShadowDialog.getLatestDialog())

        val activity = start(6)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.dialog_rate_app_step_one_title), dialog.findViewById<TextView>(R.id.tvTitle).text)
        dialog.findViewById<TextView>(R.id.buttonPositive).performClick()
        dialog.findViewById<TextView>(R.id.buttonPositive).performClick() // step two: rate
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)

        // ShadowDialog keeps the latest dialog across activity starts. Resetting it means the next
        // null check sees only the third start.
        ShadowDialog.reset()
        start(7)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
