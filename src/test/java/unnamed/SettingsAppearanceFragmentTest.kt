/*
 * Walks from the main screen through settings to the appearance screen, flips its two switches and
 * reads the raw preferences. The one-second idleFor lets the main page accept the settings tap.
 * Each tap is followed by an idle, so the fragment transaction has run before the container is
 * read.
 */
package unnamed

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

// The appearance screen, from the settings' advanced appearance button
@RunWith(RobolectricTestRunner::class)
class SettingsAppearanceFragmentTest {

    @Test
    fun blurAndMediaUnderTheStatusBarAreWrittenUnderTheKeysTheScreensRead() {
        StandInSite.skipFirstScreens()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainFragment).bindingMainPage.ibSettings.performClick()
        idle()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment).binding.buttonAdvancedAppearance.performClick()
        idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsAppearanceFragment

        // Blur starts on, so one click turns it off.
        assertTrue(screen.binding.blurSwitch.isChecked)
        screen.binding.blurSwitch.performClick()
        screen.binding.drawMediaSwitch.performClick()
        val prefs = AppSettings.instance.prefs
        // The fallback true means a missing key fails as well: each switch must have written
        // false.
        assertFalse(prefs.getBoolean("KEY_BLUR_ENABLED", true))
        assertFalse(prefs.getBoolean("KEY_IS_DRAW_MEDIA_UNDER_STATUS_BAR", true))
    }
}
