/*
 * Extends PopupMenu with its private MenuPopupHelper, read by reflection, so the menu can be shown
 * at offsets, re-anchored or forced to show icons. Each method catches any exception, including
 * one from the first reflective read, and hands it to CrashlyticsHelper rather than throwing.
 */
package ru.melronia.tiktok.downloader.view.menu

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import unnamed.CrashlyticsHelper

class ExtendedPopupMenu(
    context: Context,
    anchor: View,
    gravity: Int = Gravity.CENTER
) : PopupMenu(context, anchor, gravity) {

    // PopupMenu keeps its helper private, so it is read reflectively
    private val popup: MenuPopupHelper by lazy { PopupMenu::class.java.getDeclaredField("mPopup").apply {
        isAccessible = true
    }.get(this) as MenuPopupHelper }

    fun showPopup(xOffset: Int = 0, yOffset: Int = 0) {
        try {
            popup.show(xOffset, yOffset)
        } catch (e: Exception) {
            CrashlyticsHelper.shared.recordException(e)
        }
    }

    fun setAnchorView(view: View) {
        try {
            popup.setAnchorView(view)
        } catch (e: Exception) {
            CrashlyticsHelper.shared.recordException(e)
        }
    }

    override fun setForceShowIcon(forceShowIcon: Boolean) {
        try {
            popup.setForceShowIcon(forceShowIcon)
        } catch (e: Exception) {
            CrashlyticsHelper.shared.recordException(e)
        }
    }
}
