/*
 * A Flow whose mode chooses what it emits: each element of a list, the source object once, or
 * values that ForwardingCollector forwards from a StateFlow.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ListFlow(val source: Any?, val mode: Int) : Flow<Any?> {

    /**
     * Mode 0, so a list passed here is emitted element by element.
     */
    constructor(list: List<*>) : this(list, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> (source as List<*>).forEach {
                collector.emit(it)
            }

            1 -> collector.emit(source)

            else -> {
                val ref = Ref.BooleanRef()
                (source as StateFlow<Any?>).collect(ForwardingCollector(ref, collector, 3))
            }
        }
    }
}
