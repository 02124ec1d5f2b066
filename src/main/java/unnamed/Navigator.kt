/*
 * Declares how screens are opened and gives Java callers static entry points that forward to the
 * instance method with its default arguments: the screen is added to the back stack and is not
 * modal.
 */
package unnamed

import androidx.fragment.app.Fragment

/** Opens screens (fragments) in the host activity's container. */
interface Navigator {

    fun navigate(fragment: Fragment, addToBackStack: Boolean = true, modal: Boolean = false)

    companion object {
        // Java callers pass the Kotlin default mask: its bits name the arguments left at default.
        @JvmStatic
        fun navigate(navigator: Navigator, fragment: Fragment, mask: Int) {
            navigator.navigate(fragment)
        }

        @JvmStatic
        fun openFragment(navigator: Navigator, fragment: Fragment, mask: Int) {
            navigator.navigate(fragment)
        }
    }
}
