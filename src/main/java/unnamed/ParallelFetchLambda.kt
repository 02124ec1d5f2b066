/*
 * A three-argument suspend lambda that reads key from one of owner's three collections. Index 0
 * reads cache, index 1 reads registry and any other index reads store. The read runs on
 * BackgroundDispatcher through withContext. invoke starts a fresh instance that uses its third
 * argument as completion. invokeSuspend is a two-state machine: label 0 starts the background
 * call, and label 1 returns the value it was resumed with.
 */
package unnamed

import kotlin.coroutines.Continuation

class ParallelFetchLambda(
    val owner: ParallelFetches,
    val key: String,
    completion: Continuation<Any?>?,
    val index: Int,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * State of the machine: 0 before the background call starts, 1 after. Any other value reaches
     * the illegalState branch.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only the third argument is used, as the continuation. p1 and p2 are ignored.
        val continuation = p3 as Continuation<Any?>?
        return when (index) {
            0 -> {
                // A new instance per call gives each run its own label starting at 0, so one
                // invocation never disturbs another.
                ParallelFetchLambda(
                    owner,
                    key,
                    continuation,
                    0
                ).invokeSuspend(Unit)
            }

            1 -> {
                ParallelFetchLambda(
                    owner,
                    key,
                    continuation,
                    1
                ).invokeSuspend(Unit)
            }

            else -> ParallelFetchLambda(
                owner,
                key,
                continuation,
                2
            ).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (index) {
        0 -> {
            when (label) {
                0 -> {
                    RuntimeChecks.throwOnFailure(result)
                    val collection = owner.cache
                    // Label is set before withContext so that a later resume with this
                    // continuation takes branch 1 instead of starting the fetch again.
                    label = 1
                    // This is passed as the continuation. Whatever withContext returns is returned
                    // from this branch. If it does not finish at once, the value arrives later
                    // through invokeSuspend with label 1.
                    CoroutineBuilders.withContext(
                        KeyedSourceLambda(collection, key, null, 4),
                        BackgroundDispatcher.instance,
                        this
                    )
                }

                1 -> {
                    RuntimeChecks.throwOnFailure(result)
                    // The resumed value, after the throwOnFailure check, is the fetch result.
                    result
                }

                else -> {
                    // Reached only for a label other than 0 or 1. The branch then yields null.
                    Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }

        1 -> {
            when (label) {
                0 -> {
                    RuntimeChecks.throwOnFailure(result)
                    // Same flow as index 0, but it reads registry through KeyedLookupLambda with
                    // 11 rather than KeyedSourceLambda.
                    val collection = owner.registry
                    label = 1
                    CoroutineBuilders.withContext(
                        KeyedLookupLambda(collection, key, null, 11),
                        BackgroundDispatcher.instance,
                        this
                    )
                }

                1 -> {
                    RuntimeChecks.throwOnFailure(result)
                    result
                }

                else -> {
                    Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }

        else -> {
            when (label) {
                0 -> {
                    RuntimeChecks.throwOnFailure(result)
                    // Same flow as index 0 against store, with KeyedSourceLambda built with 2
                    // instead of 4.
                    val collection = owner.store
                    label = 1
                    CoroutineBuilders.withContext(
                        KeyedSourceLambda(collection, key, null, 2),
                        BackgroundDispatcher.instance,
                        this
                    )
                }

                1 -> {
                    RuntimeChecks.throwOnFailure(result)
                    result
                }

                else -> {
                    Exceptions.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
        }
    }
}
