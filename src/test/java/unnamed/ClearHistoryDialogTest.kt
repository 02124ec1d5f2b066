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

// Only yes reaches the listener; both buttons close the dialog
@RunWith(RobolectricTestRunner::class)
class ClearHistoryDialogTest {
    @Test
    fun onlyYesClearsTheHistory() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.create().get()
        var cleared = 0
        val no = ClearHistoryDialog(activity) { cleared++ }
        no.show()
        no.binding.buttonCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(no.dialog.isShowing)
        assertEquals(0, cleared)

        val yes = ClearHistoryDialog(activity) { cleared++ }
        yes.show()
        yes.binding.buttonOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(yes.dialog.isShowing)
        assertEquals(1, cleared)
    }
}
