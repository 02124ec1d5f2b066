/*
 * Builds MainActivity over a FakeAppUpdateManager that reports version code 2 as available, and
 * reads the snackbar's action button. It then starts the activity twice more. Clicking the button
 * leaves the prompt free to return on the next start, while letting it time out hides it for the
 * rest of the day.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppUpdateSnackbarTest {

    // MainActivity over a fake store that has an update; the snackbar's button, if it shows
    private fun start(): Pair<FakeAppUpdateManager, TextView?> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        val fake = FakeAppUpdateManager(activity).apply { setUpdateAvailable(2) }
        // The fake replaces the real manager after create() and before start(), so any update
        // check made from start() onward queries the fake.
        activity.appUpdateHelper.manager = fake
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return fake to activity.findViewById<TextView>(R.id.buttonAction)
    }

    @Test
    fun anUpdateShowsTheSnackbarUntilDismissedThatDay() {
        StandInSite.skipFirstScreens()
        val (fake, button) = start()
        assertEquals("Update", button!!.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        assertTrue(fake.isImmediateFlowVisible)

        // Not updated: asked again; left to time out, it is dismissed for the day
        val (_, again) = start()
        assertEquals("Update", again!!.text.toString())
        // Five seconds of looper time let the snackbar time out unclicked, and the third start
        // then finds no button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(start().second)
    }
}
