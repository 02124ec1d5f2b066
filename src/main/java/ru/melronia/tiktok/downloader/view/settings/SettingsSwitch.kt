/*
 * A settings row with a title, an optional subtitle and a switch, where a click anywhere on the
 * row toggles the switch. Title and subtitle are read from XML attributes at construction. Callers
 * set the state with setChecked and observe changes through setOnCheckedChangeListener. Both row
 * clicks and programmatic changes end up in that same listener.
 */
package ru.melronia.tiktok.downloader.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import ru.melronia.tiktok.downloader.R
import unnamed.enableMarquee

/** Элемент настроек с видом выкл/вкл. */
class SettingsSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Переключатель. */
    private val switchView by lazy(LazyThreadSafetyMode.NONE) { findViewById<SwitchCompat>(R.id.switchView) }

    /** Подзаголовок. */
    private val tvSubtitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tvSubtitle) }

    /** Заголовок. */
    private val tvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tvTitle) }

    init {
        View.inflate(context, R.layout.view_settings_switch, this)

        // По клику переключаем значение чекбокса
        setOnClickListener { switchView.toggle() }
        // The click listener above already makes the row clickable. Focusable also lets the row
        // take keyboard or D-pad focus.
        isClickable = true
        isFocusable = true

        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingsSwitch)
        setTitle(a.getString(R.styleable.SettingsSwitch_title))
        // A missing subtitle attribute gives null, which hides the subtitle line through
        // setSubtitle.
        setSubtitle(a.getString(R.styleable.SettingsSwitch_subtitle))
        a.recycle()
    }

    /** Включает анимацию заголовка. */
    fun enableTitleMarquee(): Unit = tvTitle.enableMarquee()

    /** Устанавливает состояние переключателя. */
    fun setChecked(checked: Boolean) {
        // CompoundButton calls the checked-change listener only when the value actually changes.
        // Setting true on a switch that is already on fires nothing, while a real change fires the
        // listener even when made from code.
        switchView.isChecked = checked
    }

    /**
     * Устанавливает слушатель изменений состояния переключателя.
     * @param listener Слушатель.
     */
    fun setOnCheckedChangeListener(listener: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)?) {
        // Passing null removes any previous listener. Otherwise the Kotlin lambda is wrapped in
        // the platform listener interface.
        val l = listener?.let { l -> CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> l(buttonView, isChecked) } }
        switchView.setOnCheckedChangeListener(l)
    }

    /** Устанавливает подзаголовок. */
    fun setSubtitle(subtitle: String?) {
        tvSubtitle.text = subtitle
        // Both null and "" hide the subtitle, so it takes no space. For example, setSubtitle("")
        // clears the text and collapses the view.
        tvSubtitle.isVisible = !subtitle.isNullOrEmpty()
    }

    /** Устанавливает заголовок. */
    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
