/*
 * A continuation for AppLogger.awaitLifecycle. On resume it stores the result, sets the sign bit
 * of label, and calls awaitLifecycle again with itself and null.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef

class LifecycleContinuation(continuation: Continuation<Any?>?) : BaseContinuation(continuation) {
    var lifecycle: Lifecycle? = null
    var ref: ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return AppLogger.awaitLifecycle(null, this)
    }
}
