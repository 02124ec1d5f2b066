/*
 * A settings row that inflates its own layout into itself and shows a title, a path text, and edit
 * and reset image buttons. The title can come from the SettingsDownloadLocateView title XML
 * attribute at construction. The path and both button click handlers are supplied afterwards by
 * the caller through the setters. All child views are found by id after inflation.
 */
package ru.melronia.tiktok.downloader.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import ru.melronia.tiktok.downloader.R
import unnamed.enableMarquee

class SettingsDownloadLocateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once on first access and is then cached. NONE skips locking, so these
     * should only be touched from the UI thread.
     */
    private val tvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val tvPath by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tvPath) }
    private val ibEdit by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageButton>(R.id.ibEdit) }
    private val ibReset by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageButton>(R.id.ibReset) }

    init {
        // Must run before any lazy lookup below, because setTitle in this block already reads
        // tvTitle.
        View.inflate(context, R.layout.view_settings_download_locate, this)

        // When the title attribute is absent, getString returns null and setTitle(null) leaves the
        // title empty. The typed array is recycled right after it has been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingsDownloadLocateView)
        setTitle(a.getString(R.styleable.SettingsDownloadLocateView_title))
        a.recycle()
    }

    fun enableTitleMarquee(): Unit = tvTitle.enableMarquee()

    fun setEditClickListener(l: OnClickListener?) {
        ibEdit.setOnClickListener(l)
    }

    /**
     * A null path clears the text.
     */
    fun setPath(path: String?) {
        tvPath.text = path
    }

    fun setResetClickListener(l: OnClickListener?) {
        ibReset.setOnClickListener(l)
    }

    /** Устанавливает заголовок. */
    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
