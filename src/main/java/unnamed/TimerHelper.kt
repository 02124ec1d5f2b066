/*
 * Formats a millisecond countdown into a TimerTextView and ties the countdown to a lifecycle.
 * Countdown wraps a CountDownTimer that ticks every second and writes each remainder through show.
 * When it ends, it shows zero and calls onFinishListener. As a lifecycle observer, the class asks
 * the view to count towards endTime on start, unless a Countdown timer is running, and cancels the
 * view's timer on stop.
 */
package unnamed

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.view.timer.TimerTextView

/**
 * Countdown of a [TimerTextView]: shows the time left each second as days, hours, minutes and
 * seconds, stops with the bound lifecycle and starts again towards [endTime] when it restarts.
 */
class TimerHelper(private val view: TimerTextView, private val context: Context) : DefaultLifecycleObserver {

    /** End of the countdown in epoch milliseconds; 0 = none. */
    var endTime: Long = 0L

    var onFinishListener: (() -> Unit)? = null

    /**
     * The Countdown is created on first access. It has no thread safety, so it must be used from
     * one thread.
     */
    val countdown = lazy(LazyThreadSafetyMode.NONE) { Countdown() }

    inner class Countdown {
        var millisLeft: Long = 0L
        var timer: CountDownTimer? = null

        fun start(millis: Long) {
            // Any running timer is cancelled first, so two timers never write to the view at once.
            timer?.cancel()
            timer = object : CountDownTimer(millis, TICK) {
                override fun onTick(millisUntilFinished: Long) {
                    millisLeft = millisUntilFinished
                    show(millisUntilFinished)
                }

                override fun onFinish() {
                    millisLeft = 0L
                    // Cleared so that onStart sees no running timer once the countdown has ended.
                    timer = null
                    show(0L)
                    onFinishListener?.invoke()
                }
            }.start()
        }
    }

    /** Writes [duration] into the view in the time_format_d_h_m_s format. */
    fun show(duration: Long) {
        // Each field is the whole count of its unit after the larger units are taken out. For
        // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Fractions of a second
        // are dropped.
        val days = duration / 86400000
        val hours = (duration / 3600000) % 24
        val minutes = (duration / 60000) % 60
        val seconds = (duration / 1000) % 60
        // String.format uses the default locale.
        view.text = String.format(context.getString(R.string.time_format_d_h_m_s), days, hours, minutes, seconds)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (endTime != 0L && countdown.value.timer == null) {
            view.startCountdown(endTime)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        view.cancelTimer()
    }

    private companion object {
        const val TICK = 1000L
    }
}
