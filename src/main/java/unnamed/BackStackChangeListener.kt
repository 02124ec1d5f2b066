/*
 * After each back-stack change, this records the class of the fragment now in the container, and
 * updates the shared isMainVisible flag only while the observer has not been stopped.
 */
package unnamed

import androidx.fragment.app.FragmentManager

/** Keeps the observer's [BackStackLifecycleObserver.targetClass] on the screen now on top. */
class BackStackChangeListener(private val observer: BackStackLifecycleObserver, private val index: Int) :
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // An empty container leaves the recorded class unchanged.
        val top = observer.activity.supportFragmentManager.findFragmentById(observer.containerId) ?: return
        observer.targetClass = top.javaClass
        if (!BackStackLifecycleObserver.wasStopped) {
            BackStackLifecycleObserver.isMainVisible = !ResultUtils.areEqual(observer.targetClass, MainFragment::class.java)
        }
    }
}
