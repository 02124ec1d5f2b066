/*
 * Continuation state for FlowOperators.firstMatching. On resume it stores the result and flags the
 * label, then re-enters firstMatching with null arguments and itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SuspendCallState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var owner: AbortingFlowCollector? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001.
        this.label = label or Int.MIN_VALUE
        return FlowOperators.firstMatching(null, null, this)
    }
}
