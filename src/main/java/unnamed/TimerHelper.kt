package unnamed

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.view.timer.TimerTextView

/** The countdown of a [TimerTextView]: shows the time left as days, hours, minutes and seconds. */
class TimerHelper(private val view: TimerTextView, private val context: Context) : DefaultLifecycleObserver {
    /** The end, in epoch milliseconds; 0 when none is set. */
    var endTime = 0L
    var onFinishListener: (() -> Unit)? = null
    val countdown = lazy(LazyThreadSafetyMode.NONE) { Countdown() }

    inner class Countdown {
        var millisLeft = 0L
        var timer: CountDownTimer? = null

        fun start(millis: Long) {
            timer?.cancel()
            timer = object : CountDownTimer(millis.coerceAtLeast(0L), 1000L) {
                override fun onTick(left: Long) {
                    millisLeft = left
                    show(left)
                }

                override fun onFinish() {
                    millisLeft = 0L
                    show(0L)
                    onFinishListener?.invoke()
                }
            }.start()
        }
    }

    private fun show(duration: Long) {
        view.text = String.format(
            context.getString(R.string.time_format_d_h_m_s),
            duration / 86400000, (duration / 3600000) % 24, (duration / 60000) % 60, (duration / 1000) % 60
        )
    }

    // The countdown stops with the screen and goes on from the stored end when it is back.
    override fun onStop(owner: LifecycleOwner) {
        if (countdown.isInitialized()) countdown.value.run { timer?.cancel(); timer = null }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (endTime != 0L && countdown.isInitialized()) countdown.value.start(endTime - System.currentTimeMillis())
    }
}
