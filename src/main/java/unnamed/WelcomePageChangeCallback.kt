/*
 * Records the selected page in the fragment. WelcomeCallbacks uses that position to return to the
 * page after the list is set again.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

/** Keeps the welcome screen's current page. */
class WelcomePageChangeCallback(private val fragment: WelcomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentItem = position
    }
}
