/*
 * Wraps a MutableStateFlow so that owners can read and push values while observers see only the
 * read-only StateFlow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A state: observers get the current value and then every change. */
class StateFlowHolder<T>(initial: T) : FlowSource<T> {
    private val state = MutableStateFlow(initial)

    override val flow: StateFlow<T> get() = state

    val value: T get() = state.value

    /**
     * StateFlow drops a value equal to the current one, so setting the same value twice notifies
     * observers once.
     */
    fun update(value: T) {
        state.value = value
    }
}
