/*
 * Wraps a source flow and, on each collect, uses the integer mode to choose which collector
 * wrapper is passed to the source. Internal coroutine members are allowed so that
 * AbortFlowException can be caught.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class ModeFlow(
    @JvmField val source: Flow<Any?>,
    @JvmField val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val source = this.source
        when (mode) {
            0 -> source.collect(FlowCollectorWrapper(collector, 0))
            1 -> source.collect(FlowCollectorWrapper(collector, 2))
            2 -> source.collect(SwitchingFlowCollector(DownloadCounter(), collector, 1))
            3 -> {
                // A new token for each collection lets the catch below swallow only the abort
                // thrown for this collector, so the flow ends normally; aborts carrying any other
                // owner are rethrown.
                val token = Any()
                val counter = DownloadCounter()
                try {
                    source.collect(OwnedFlowCollector(counter, collector, token, 1))
                } catch (e: AbortFlowException) {
                    if (e.owner !== token) throw e
                }
            }
            4 -> source.collect(FlowCollectorWrapper(collector, 3))
            5 -> source.collect(FlowCollectorWrapper(collector, 4))
            6 -> source.collect(FlowCollectorWrapper(collector, 5))
            7 -> source.collect(FlowCollectorWrapper(collector, 6))
            else -> source.collect(FlowCollectorWrapper(collector, 7))
        }
    }

}
