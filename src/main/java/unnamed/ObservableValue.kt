/*
 * Holds one screen value in a state flow. Observers see only non-null values, and setting a value
 * equal to the current one emits nothing, because StateFlow conflates equal values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** A screen state; observers get the latest value once one is set. */
class ObservableValue(initial: Any?) : FlowSource<Any> {
    private val state = MutableStateFlow(initial)

    override val flow: Flow<Any> = state.filterNotNull()

    val value: Any? get() = state.value

    fun update(value: Any?) {
        state.value = value
    }

    fun post(value: Any?) {
        state.value = value
    }
}
