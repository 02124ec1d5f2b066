/*
 * Robolectric tests of generated view bindings. The first inflates the media viewer layout and
 * checks its root type and how its views are nested. The second binds a binding to a layout that
 * lacks its views and checks the exception that results.
 */
package ru.melronia.tiktok.downloader.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * Layouts are inflated under a Material Components theme, so the theme attributes they look up
     * can be resolved.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    @Test
    fun layoutInflatesThroughItsBinding() {
        val binding = FragmentMediaViewerBinding.inflate(inflater)
        assertTrue(binding.root is ConstraintLayout)
        assertSame(binding.indicatorContainer, binding.pageIndicator.parent)
        // shareButton sits two levels under bottomButtons, so any change to that nesting fails
        // this assertion.
        assertSame(binding.bottomButtons, binding.shareButton.parent.parent)
    }

    @Test
    fun bindingOnALayoutWithoutItsViewsThrowsNamingTheFirstMissing() {
        // activity_main has none of dialog_simple's views
        val other = ActivityMainBinding.inflate(inflater).root
        // The generated bind looks up its views in turn and throws on the first one missing.
        val error = runCatching { DialogSimpleBinding.bind(other) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message holds the missing view's full resource name, package included.
        assertEquals(
            "Missing required view with ID: ru.melronia.tiktok.downloader:id/buttonCancel",
            error!!.message
        )
    }
}
