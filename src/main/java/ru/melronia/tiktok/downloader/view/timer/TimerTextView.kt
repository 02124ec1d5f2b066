package ru.melronia.tiktok.downloader.view.timer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import unnamed.TimerHelper

/** TextView с таймером обратного отсчета. */
class TimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : AppCompatTextView(context, attrs, defStyleAttr), LifecycleObserver {

    /** Хелпер таймера. */
    private val timerHelper by lazy(LazyThreadSafetyMode.NONE) { TimerHelper(this, context) }

    /** Подключить жизненный цикл [owner] к таймеру. */
    fun bindLifecycle(owner: Lifecycle) {
        owner.addObserver(timerHelper)
    }

    /** Запустить таймер на значение с конца [end]. */
    fun startCountdown(end: Long) {
        // end is an absolute time in epoch milliseconds. With 0 the value is only stored and no
        // countdown starts.
        timerHelper.endTime = end
        if (end != 0L) {
            // Оставшееся время считается от текущего момента
            val countdown = timerHelper.countdown.value
            // Remaining time, e.g. end = now + 90000 gives 90000 ms. An end already in the past
            // gives a negative value.
            countdown.millisLeft = timerHelper.endTime - System.currentTimeMillis()
            countdown.start(countdown.millisLeft)
        }
    }

    /** Отменить текущий таймер. */
    fun cancelTimer() {
        // Stops and drops the running timer. endTime is left as it was.
        timerHelper.countdown.value.run { timer?.cancel(); timer = null }
    }

    /** Устанавливает слушатель окончания обратного отсчета. */
    fun setOnFinishListener(listener: (() -> Unit)?) {
        timerHelper.onFinishListener = listener
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
