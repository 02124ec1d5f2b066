/*
 * Holds the values a suspending ProgressTracker.process call keeps across suspension, and on
 * resume calls process again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TrackerContinuation(
    @JvmField val owner: ProgressTracker,
    completion: ContinuationBase?
) : ContinuationBase(completion) {

    @JvmField var flag: Boolean = false
    @JvmField var scope: CoroutineScope? = null
    @JvmField var cancelled: Ref.BooleanRef? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The incoming result is stored and the top bit of label is set on every resume, before
        // process is called again.
        this.label = this.label or Int.MIN_VALUE
        // Resumes the tracker's suspended call with this continuation passed explicitly.
        @Suppress("UNCHECKED_CAST")
        val resume = owner::process as (Boolean, CoroutineScope?, Continuation<Any?>) -> Any?
        return resume(false, null, this)
    }

}
