/*
 * Collects a flow only until the predicate accepts a value, then stores that value in the shared
 * reference and ends collection by throwing an abort exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class AbortingFlowCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Stores the first matching value and stops the flow
        if (predicate(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
