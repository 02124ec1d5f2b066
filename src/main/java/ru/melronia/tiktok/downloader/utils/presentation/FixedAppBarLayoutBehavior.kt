/*
 * Makes an AppBarLayout behavior that can be set from XML, since it has the (Context,
 * AttributeSet) constructor, and installs a FixedDragCallback when it is built.
 */
package ru.melronia.tiktok.downloader.utils.presentation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import unnamed.FixedDragCallback

class FixedAppBarLayoutBehavior(
    context: Context,
    attrs: AttributeSet?,
) : AppBarLayout.Behavior(context, attrs) {
    init {
        setDragCallback(FixedDragCallback())
    }
}
