/*
 * A CollapsingToolbarLayout subclass that removes the window-insets listener its parent installs,
 * so it applies no system insets itself. AppToolbar.applyWindowInsets pads the toolbar row
 * instead.
 */
package ru.melronia.tiktok.downloader.view.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.CollapsingToolbarLayout

class InsetsCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    init {
        // Отключаем обработку оконных инсетов у CollapsingToolbarLayout
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
}
