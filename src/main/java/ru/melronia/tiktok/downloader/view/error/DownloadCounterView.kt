/*
 * Shows a download count as text inside a ConstraintLayout that inflates its own layout and pads
 * itself on all sides by half the default padding.
 */
package ru.melronia.tiktok.downloader.view.error

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.melronia.tiktok.downloader.R

class DownloadCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Found lazily, so the lookup runs after init has inflated the layout; the !! throws if that
     * layout has no tvCount.
     */
    private val tvCount: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvCount)!! }

    init {
        inflate(context, R.layout.view_download_counter, this)
        val padding = context.resources.getDimensionPixelSize(R.dimen.padding_default_half)
        setPadding(padding, padding, padding, padding)
    }

    fun setCount(count: Int) {
        tvCount.text = count.toString()
    }
}
