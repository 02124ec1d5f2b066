/*
 * A Flow whose behaviour is chosen by mode. Mode 0 emits source as a seed, then passes each value
 * of other through an accumulating collector that keeps the running value in a shared ObjectRef.
 * Any other mode treats source and other as two flows and combines them. The combine block starts
 * undispatched in a scope bound to the caller's continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCombiner(val source: Any?, val other: Flow<*>, val function: (Any?, Any?, Any?) -> Any?, val mode: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (mode == 0) {
            // Emits the seed value first, then hands upstream values to the accumulating collector
            val accumulator = Ref.ObjectRef<Any?>()
            // The ObjectRef starts at the seed, so the first upstream value is combined with
            // source.
            accumulator.element = source
            collector.emit(source)
            (other as SharedFlowSource).collect(AccumulatingCollector(accumulator, function as AccumulatorFunction, collector))
        } else {
            // In this mode source must itself be a Flow, or the cast throws ClassCastException.
            val flows = arrayOf<Flow<*>>(source as Flow<*>, other)
            val transform = CombineTransform(function, null, 1)
            val block = CombineBlock(flows, ArrayFactory.instance, transform, collector, null)
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val scope = ScopeCoroutine(continuation.context, continuation)
                val result = CoroutineStarter.startUndispatched(scope, true, scope, block)
                // Returns the suspension marker when the block suspended, so the caller waits.
                // Otherwise collection finished inline and Unit is returned.
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
    }
}
