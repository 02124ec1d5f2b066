/*
 * Tags each emitted value with this collector's index, sends it to the shared channel, then
 * yields.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndexedFlowCollector(
    @JvmField val channel: UpdateChannel,
    @JvmField val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        channel.send(IndexedUpdate(index, value))
        YieldSupport.yieldNow()
    }
}
