/*
 * A view model that, on creation, launches one coroutine in viewModelScope to build a settings
 * list and publish it to uiState. The list holds a header, a selector listing every AppTheme value
 * with the stored one marked, and a toggle whose two arguments both come from the repository flag.
 */
package unnamed

import androidx.lifecycle.viewModelScope

class MediaViewModel(val source: DownloadSettingsRepository, val repository: ViewModelDeps) : BaseViewModel() {
    val uiState = StateFlowHolder<Any?>(null)
    val itemsA = ConflatedQueue<Any?>(3)
    val itemsB = ConflatedQueue<Any?>(3)
    val itemsC = ConflatedQueue<Any?>(3)
    val loadingState = StateFlowHolder(false)

    init {
        CoroutineLauncher.launch(viewModelScope) {
            emitSteps(this@MediaViewModel)
        }
    }

    // Lists every download source and marks the currently selected one.
    suspend fun buildItems(): SourceSelector {
        // Both casts throw ClassCastException if the store or its value has another type.
        val selected = (source.selectedSource as ValueStore).read() as AppTheme
        val sources: Iterable<AppTheme> = ListUtils2.toList(AppTheme.values())
        // For example, with three themes and the second one stored, the options are marked false,
        // true, false.
        return SourceSelector(sources.map { SourceOption(it, it == selected) })
    }

    companion object {
        @JvmStatic
        suspend fun emitSteps(viewModel: MediaViewModel) {
            val isEnabled = viewModel.repository.readFlag() as Boolean
            val state = viewModel.uiState
            val items = arrayOf<SettingsItem>(
                HeaderItem(),
                viewModel.buildItems(),
                ToggleItem(isEnabled, isEnabled)
            )
            // The list replaces the whole uiState value in one update rather than item by item.
            state.update(CollectionArrayUtils.listOf(*items))
        }
    }
}
