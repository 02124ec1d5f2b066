/*
 * Shows screens by committing a fragment transaction into one container view, and tags each
 * fragment with its class's simple name.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Fragment transactions into the activity's container [containerId]. */
class ActivityNavigator(val activity: FragmentActivity, private val containerId: Int) : Navigator {

    override fun navigate(fragment: Fragment, addToBackStack: Boolean, modal: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        val tag = fragment.javaClass.simpleName
        // A modal screen lies over the current one, which stays underneath.
        if (modal) transaction.add(containerId, fragment, tag) else transaction.replace(containerId, fragment, tag)
        // Without a back-stack entry, the back press cannot undo this transaction.
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Returns null when the container holds no fragment.
     */
    fun currentFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(containerId)
}
