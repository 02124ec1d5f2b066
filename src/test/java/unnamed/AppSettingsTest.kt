/*
 * Writes a theme name that matches no AppTheme straight into the settings' preferences. It checks
 * that getTheme falls back to CLASSIC_LIGHT instead of failing; commit() makes the write visible
 * before the read.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    @Test
    fun aStoredThemeThatNoLongerExistsFallsBackToTheDefault() {
        val settings = AppSettings(RuntimeEnvironment.getApplication())
        settings.prefs.edit().putString("KEY_CURRENT_THEME", "REMOVED_THEME").commit()
        assertEquals(AppTheme.CLASSIC_LIGHT, settings.getTheme())
    }
}
