/*
 * Builds a new ActivityNavigator over the given activity each time it is invoked, so it can serve
 * as a lazy initialiser.
 */
package unnamed

import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity

/** Lazy initialiser of the activity's navigator. */
class NavigatorProvider(private val activity: BaseViewModelActivity<*>, private val index: Int) : () -> Any {
    override fun invoke(): Any = ActivityNavigator(activity, activity.q())
}
