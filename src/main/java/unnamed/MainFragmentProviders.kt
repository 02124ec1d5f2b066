package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase

/**
 * Lazy values of the main screen; the index picks: 3 the view model's factory, 4 the posts
 * adapter, 5 the registry of download listeners, 6 the menu handler.
 */
@Suppress("UNCHECKED_CAST")
class MainFragmentProviders<T>(private val index: Int) : () -> T {
    override fun invoke(): T = when (index) {
        3 -> object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PremiumViewModel(
                SaleDeps(PremiumPreferences(AppSettings.instance), RemoteConfigChannel(), AppDatabase.INSTANCE),
                DownloadDataSource()
            ) as T
        }
        4 -> ItemListAdapter()
        5 -> ListenerRegistry
        else -> Unit
    } as T
}
