/*
 * Starts MainActivity with the welcome flow switched off, so the notification prompt is the first
 * screen. It checks that the allow button requests POST_NOTIFICATIONS, and that closing the prompt
 * leads to MainFragment both now and on the next start.
 */
package unnamed

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

@RunWith(RobolectricTestRunner::class)
class AllowNotificationFragmentTest {

    /** Starts the app and waits out the prompt's delay; returns the activity. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun withoutThePermissionThePromptAsksAndOnceClosedStaysAway() {
        // The flag lives in AppSettings.instance, outside any activity, so it must be set before
        // start() builds one.
        AppSettings.instance.setWelcomeScreenEnabled(false)
        val first = start()
        val prompt = first.screen() as AllowNotificationFragment

        prompt.requireView().findViewById<View>(R.id.buttonAllow).performClick()
        assertArrayEquals(
            arrayOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(first).lastRequestedPermission.requestedPermissions
        )

        prompt.requireView().findViewById<View>(R.id.ibClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.screen() is MainFragment)

        // A fresh activity shows that the closed prompt is remembered, not just popped from this
        // activity's back stack.
        assertTrue(start().screen() is MainFragment)
    }
}
