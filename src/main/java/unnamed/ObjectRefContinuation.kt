/*
 * A continuation for SuspendHelpers.resolveRef. On resume it saves the result, sets the sign bit
 * of label, and calls resolveRef again with itself and two nulls.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef

class ObjectRefContinuation(continuation: Continuation<Any?>?) : BaseContinuation(continuation) {
    var ref: ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return SuspendHelpers.resolveRef(null, null, this)
    }
}
