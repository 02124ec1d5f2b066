/*
 * Builds a ViewModelProvider.Factory whose create picks the model by index and never looks at the
 * requested class. Index 23 gives NotificationsViewModel, and any other index gives MainViewModel.
 * The result is cast to T unchecked.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The factory of a screen's view model; the index picks the model. */
class ViewModelFactoryProducer(private val index: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (index) {
            23 -> NotificationsViewModel(RemoteConfigChannel())
            else -> MainViewModel(AppContainer.get(AppHolder.getApp()))
        } as T
    }
}
