/*
 * Creates a new BackStackLifecycleObserver each time it is invoked, passing the activity twice
 * along with the value of its q(); the index does not affect the result.
 */
package unnamed

import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/** Lazy initialisers of MainActivity: the back-stack observer of its container. */
class MainActivityInitializer(private val activity: MainActivity, private val index: Int) : () -> BackStackLifecycleObserver {
    override fun invoke(): BackStackLifecycleObserver = BackStackLifecycleObserver(activity, activity, activity.q())
}
