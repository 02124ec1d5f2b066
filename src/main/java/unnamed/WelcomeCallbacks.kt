/*
 * Connects the welcome pager to its data and to user actions. As an observer with index 0, it puts
 * a new page list into the pager's DelegateAdapter and returns to the stored page; other indexes
 * ignore the value. Its action methods step the pager, store a theme and recreate the activity, or
 * end the welcome.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * The welcome screen's handlers. As an observer, the index picks what it handles: 0 the pages,
 * 1 to 3 the queues nothing posts to yet, 4 the loading state. Its actions move through the pages,
 * choose the theme and leave the screen.
 */
class WelcomeCallbacks(private val fragment: WelcomeFragment, private val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (index == 0) {
            val pager: ViewPager2 = fragment.binding.pager
            (pager.adapter as DelegateAdapter).items = (value as? List<*>)?.filterNotNull() ?: return
            // Back on the page it showed, e.g. after the activity was recreated for a new theme.
            pager.setCurrentItem(fragment.currentItem, false)
        }
    }

    fun showNextPage() {
        val pager = fragment.binding.pager
        // ViewPager2 clamps an index past the last page, so on the last page this call stays put.
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

    /** Saves the theme and recreates the activity, which picks the theme up. */
    fun selectTheme(theme: AppTheme) {
        AppSettings.instance.setTheme(theme)
        // activity is null while the fragment is detached. The theme is then saved, but nothing is
        // recreated.
        fragment.activity?.recreate()
    }

    /** The welcome is done: it is not shown again, and the main screen takes its place. */
    fun finishWelcome() {
        AppSettings.instance.setWelcomeScreenEnabled(false)
        fragment.navigator.navigate(MainFragment(), false)
    }
}
