/*
 * Holds mutable index, item, step, owner and counter fields that CoroutineTimeouts.runSteps can
 * read and write across suspensions. Each resume stores the result, sets the sign bit of
 * resultState and calls runSteps again with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ResultContinuation(
    completion: Continuation<Any?>?
) : BaseContinuation(
    completion
) {

    var itemIndex: Int = 0
    var items: List<*>? = null
    var stepIndex: Int = 0
    var step: ProcessingStep? = null
    var steps: Array<ProcessingStep?>? = null
    var holder: Ref.ObjectRef<*>? = null
    var owner: ProcessorState<*>? = null
    var count: Int = 0
    var total: Int = 0
    var result: Any? = null
    var resultState = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of
        // resultState unchanged.
        this.resultState =
            this.resultState or Integer.MIN_VALUE

        return CoroutineTimeouts.runSteps(
            null, null, this
        )
    }
}
