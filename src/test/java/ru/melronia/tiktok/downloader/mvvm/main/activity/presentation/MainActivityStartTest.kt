/*
 * Walks MainActivity through its first-run welcome pages by clicking the continue button on each
 * shown page, choosing a theme on the way. It then starts a second activity to check that the main
 * screen and the chosen colours persist. Every step idles the main looper so fragment transactions
 * and the recreation finish before the next lookup. The helper extensions read the current
 * fragment in the container and the pager page the user sees.
 */
package ru.melronia.tiktok.downloader.mvvm.main.activity.presentation

import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.melronia.tiktok.downloader.R
import unnamed.AppTheme
import unnamed.MainFragment
import unnamed.WelcomeFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** The welcome page now shown. */
    private fun MainActivity.page(): View {
        val pager = (screen() as WelcomeFragment).binding.pager
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, so the holder at
        // currentItem is the visible page. The !! fails the test if that page has not been laid
        // out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun MainActivity.continueWelcome() {
        page().findViewById<View>(R.id.buttonContinue).performClick()
        idle()
    }

    private fun MainActivity.primaryColor(): Int =
        TypedValue().also { theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, it, true) }.data

    @Test
    fun welcomeOnFirstRunEndsOnTheMainScreenAndTheChosenThemeStays() {
        val first = start()
        assertTrue(first.get().screen() is WelcomeFragment)

        first.get().continueWelcome() // terms
        val themes = first.get().page().findViewById<RecyclerView>(R.id.rvTheme)
        // Assumes the theme list's adapter positions follow AppTheme's ordinal order, so
        // BLUE_DARK's ordinal is also its row.
        themes.findViewHolderForAdapterPosition(AppTheme.BLUE_DARK.ordinal)!!.itemView.performClick()
        idle()
        // The activity is recreated in the new theme and keeps the theme page.
        val recreated = first.get()
        val blue = ContextCompat.getColor(recreated, R.color.color_blue_lilac)
        assertEquals(blue, recreated.primaryColor())
        recreated.continueWelcome() // theme
        recreated.continueWelcome() // benefits
        assertTrue(recreated.screen() is MainFragment)

        // A new activity over the same stored settings skips the welcome flow and applies the
        // stored theme.
        val second = start().get()
        assertTrue(second.screen() is MainFragment)
        assertEquals(blue, second.primaryColor())
        // Back on the main page leaves the app.
        second.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(second.isFinishing)
    }
}
