/*
 * Builds a new ViewModelProvider factory on each invoke. Whatever the index or requested class,
 * create returns a MediaViewModel wired to AppSettings.instance, cast to the requested type.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The factory of a fragment's view model; the index picks the model. */
class FactoryLambda(private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (index) {
            else -> MediaViewModel(DownloadSettingsRepository(AppSettings.instance), ViewModelDeps(AppSettings.instance))
        } as T
    }
}
