/*
 * Walks the help flow from the main screen. The help button opens a menu of three topics, and the
 * second topic opens a details screen with two tabs and the page of that topic. After going back,
 * the last menu row opens the settings. After each click the main looper runs, and the views are
 * then read through bindings on whichever fragment the container holds, since a click only takes
 * effect once the looper runs.
 */
package unnamed

import android.os.Looper
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentHelpDetailsBinding
import ru.melronia.tiktok.downloader.databinding.FragmentHelpMenuBinding
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

// The help button: the menu of topics, then a topic's tabs and pages
@RunWith(RobolectricTestRunner::class)
class HelpMenuFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    /**
     * Reads the text of each laid-out row; every row must be a TextView or the cast fails.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun theMenuListsTheTopicsAndATopicShowsItsTabsAndPages() {
        StandInSite.skipFirstScreens()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles for a full second rather than only for the present moment, so the first screen's
        // delayed work also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (activity.screen() as MainFragment).bindingMainPage.ibHelp.performClick()
        idle()
        val menu = FragmentHelpMenuBinding.bind((activity.screen() as HelpMenuFragment).requireView()).helpList
        // The two topics come first, then the settings, in this order.
        assertEquals(
            listOf(R.string.help_how_to_download_copy_link, R.string.help_how_to_download_share, R.string.settings_title).map(activity::getString),
            menu.texts(),
        )

        // Row 1 is the share topic.
        menu.getChildAt(1).performClick()
        idle()
        val details = FragmentHelpDetailsBinding.bind((activity.screen() as HelpDetailsFragment).requireView())
        assertEquals(activity.getString(R.string.help_title), details.toolbar.findViewById<TextView>(R.id.tvTitle).text.toString())
        val tabs = (0 until details.tabLayout.tabCount).map { details.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(R.string.help_how_to_download_copy_link, R.string.help_how_to_download_share).map(activity::getString), tabs)
        // The share topic's page is shown, with its texts; its background download note is premium
        assertEquals(1, details.viewPager.currentItem)
        // The pager's first child is the RecyclerView that holds its pages; position 1 is the
        // share page.
        val page = (details.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        // Not VISIBLE covers both GONE and INVISIBLE.
        assertTrue(page.findViewById<TextView>(R.id.tvBackgroundDownload).visibility != android.view.View.VISIBLE)
        val shown = arrayListOf<android.view.View>()
        page.findViewsWithText(shown, activity.getString(R.string.help_click_share), android.view.View.FIND_VIEWS_WITH_TEXT)
        // Exactly one view on the page shows the share instruction.
        assertEquals(1, shown.size)

        // Back on the menu, its last row opens the settings over it
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        FragmentHelpMenuBinding.bind((activity.screen() as HelpMenuFragment).requireView()).helpList.getChildAt(2).performClick()
        idle()
        // The settings screen replaces the help menu in the container.
        assertTrue(activity.screen() is SettingsFragment)
    }
}
