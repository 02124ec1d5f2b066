/*
 * Supplies the main screen's lazily created values by index: a premium view-model factory, a new
 * posts adapter, the shared listener registry, or Unit for any other index.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * Lazy values of the main screen; the index picks: 3 the view model's factory, 4 the posts
 * adapter, 5 the registry of download listeners, 6 the menu handler.
 */
@Suppress("UNCHECKED_CAST")
class MainFragmentProviders<T>(private val index: Int) : () -> T {
    override fun invoke(): T = when (index) {
        3 -> object : ViewModelProvider.Factory {
            // The extras carry the fragment, whose activity holds the billing connection.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = PremiumViewModel(
                SaleDeps(PremiumPreferences(AppSettings.instance), RemoteConfigChannel(), AppDatabase.INSTANCE),
                DownloadDataSource(((extras[VIEW_MODEL_STORE_OWNER_KEY] as? Fragment)?.activity as? MainActivity)?.billingHelper?.setupResult)
            ) as T
        }
        4 -> ItemListAdapter()
        5 -> ListenerRegistry
        else -> Unit
    } as T
}
