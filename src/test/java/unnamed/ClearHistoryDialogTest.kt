/*
 * Shows ClearHistoryDialog over a bare AppCompatActivity and presses its cancel button. It checks
 * that the dialog closes and that the clear callback, which counts its calls in cleared, never
 * ran.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// No closes the dialog and keeps the history (yes is SettingsFragmentTest's clear history)
@RunWith(RobolectricTestRunner::class)
class ClearHistoryDialogTest {
    @Test
    fun noKeepsTheHistory() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme is set before create(), because Material components need a
        // MaterialComponents theme when they inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.create().get()
        var cleared = 0
        val no = ClearHistoryDialog(activity) { cleared++ }
        no.show()
        no.binding.buttonCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(no.dialog.isShowing)
        assertEquals(0, cleared)
    }
}
