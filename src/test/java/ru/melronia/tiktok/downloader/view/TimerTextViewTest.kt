/*
 * Starts a TimerTextView countdown on a Material-themed context and advances Robolectric's
 * main-looper clock. It checks the first rendered text, the all-zero text at the end, and that the
 * finish listener runs exactly once.
 */
package ru.melronia.tiktok.downloader.view

import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.view.timer.TimerTextView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerTextViewTest {

    @Test
    fun countsDownInDaysHoursMinutesSecondsThenCallsItsFinishListener() {
        val view = TimerTextView(
            ContextThemeWrapper(
                RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
            )
        )
        var finished = 0
        view.setOnFinishListener { finished++ }

        // 1 day, 1 h, 1 min, 1 s, with half a second to spare for the real clock
        view.startCountdown(System.currentTimeMillis() + 90_061_500)
        shadowOf(Looper.getMainLooper()).idle()
        // The target is 86_400_000 + 3_600_000 + 60_000 + 1_000 = 90_061_000 ms plus 500. The half
        // second absorbs real time spent before the first tick, so the seconds still read 01.
        assertEquals("1d 01:01:01", view.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90_062_000))
        assertEquals("0d 00:00:00", view.text.toString())
        assertEquals(1, finished)
    }
}
