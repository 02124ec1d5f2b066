package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ForwardingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val action: suspend FlowCollector<Any?>.() -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    // Runs the action on a wrapped collector, then does the same for a nested ForwardingCollector.
    suspend fun collectWithTransform() {
        val wrapped = WrappedCollector(collector, coroutineContext)
        try {
            wrapped.action()
        } finally {
            // Runs even if the action throws.
            wrapped.releaseIntercepted()
        }
        // Nested ForwardingCollectors are handled one level per call; each level runs its own
        // action first.
        if (collector is ForwardingCollector) {
            (collector as ForwardingCollector).collectWithTransform()
        }
    }
}
