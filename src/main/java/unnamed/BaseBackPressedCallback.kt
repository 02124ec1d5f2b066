/*
 * Added to the back dispatcher already enabled, so while it is registered the system's default
 * back action never runs.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity

/** Hands the back press to the current screen if it handles it, otherwise goes back a screen. */
class BaseBackPressedCallback(private val activity: BaseViewModelActivity<*>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val current = activity.getNavigator().currentFragment()
        if (current is BackPressHandler) current.onBackPressed() else activity.navigateBack()
    }
}
