/*
 * Runs one of four delayed coroutine tasks as a hand-written state machine. Variant 0 checks a
 * tracked view against conditions and can reschedule itself. Variant 1 builds an analytics payload
 * and hands it to a transport. Variant 2 runs a block under withTimeout, and any other variant
 * runs one under withTimeoutOrNull. invoke always goes through create, which builds a fresh
 * instance with the same delay and target and the new continuation, and then calls invokeSuspend
 * on that copy.
 */
package unnamed

import android.view.View
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block shared by several delayed tasks: [variant] selects the task and [target] is the object it works on.
 */
class DelayedTaskLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the first step and 1 after a suspension. invokeSuspend uses it to decide
     * whether to start or resume, and any other value is reported as an illegal state.
     */
    var label = 0
    /**
     * 0 is the view check, 1 the analytics send, 2 the withTimeout block; any other value is the
     * withTimeoutOrNull block.
     */
    val variant: Int
    /**
     * For variant 0 this is the wait before checking, for variant 1 it is passed to the payload
     * builder, and for the others it is the timeout.
     */
    val delayMs: Long
    val target: Any?

    constructor(
        analytics: com.moloco.sdk.internal.services.analytics.b,
        delayMs: Long,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        // This constructor always sets variant 1.
        variant = 1
        target = analytics
        this.delayMs = delayMs
    }

    constructor(delayMs: Long, target: Any?, continuation: Continuation<*>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.delayMs = delayMs
        this.target = target
    }

    /**
     * The cast of target must match the variant, or it throws ClassCastException. A variant other
     * than 0, 1 or 2 is copied as 3.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val variant = this.variant
        val target = this.target
        when (variant) {
            0 -> {
                val tracker = target as ViewTracker
                return DelayedTaskLambda(this.delayMs, tracker, continuation, 0)
            }
            1 -> return DelayedTaskLambda(target as com.moloco.sdk.internal.services.analytics.b, this.delayMs, continuation)
            2 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j
                return DelayedTaskLambda(this.delayMs, renderer, continuation, 2)
            }
            else -> {
                val controller = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0
                return DelayedTaskLambda(this.delayMs, controller, continuation, 3)
            }
        }
    }

    /**
     * Every branch does the same thing. p1 must be a CoroutineScope and p2 a Continuation, or the
     * casts throw. Only the copy from create runs, so invoke never changes this instance's label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as DelayedTaskLambda).invokeSuspend(unit)
            1 -> (create(scope, continuation) as DelayedTaskLambda).invokeSuspend(unit)
            2 -> (create(scope, continuation) as DelayedTaskLambda).invokeSuspend(unit)
            else -> (create(scope, continuation) as DelayedTaskLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit: Any = Unit
        val delayMs = this.delayMs
        val target = this.target
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val tracker = target as ViewTracker
                val config = tracker.config
                val scope = tracker.scope
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonUtils.throwOnFailure(result)
                } else {
                    CommonUtils.throwOnFailure(result)
                    // A delay of 0 or less skips the wait and checks at once. label is set to 1
                    // before the delay, so a later resume takes the resumed branch.
                    if (delayMs > 0L) {
                        this.label = 1
                        // If delay suspends, returning the marker ends this call, and the
                        // coroutine re-enters here with label 1.
                        if (CoroutineUtils.delay(delayMs, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Any throwable from reading the view or from the steps after it is counted as a
                // failed check.
                try {
                    val viewRef = tracker.viewRef
                    // A null reference or a cleared view skips every condition and only cancels
                    // the scope's children.
                    val view: View? = if (viewRef != null) viewRef.get() as View? else null
                    if (view != null) {
                        // Every condition must hold; a condition that throws counts as held
                        for (condition in config.conditions as ArrayList<ViewCondition>) {
                            try {
                                if (condition.matches(view)) {
                                    continue
                                }
                            } catch (e: Throwable) {
                                continue
                            }
                            // The first condition that returns false ends the run with
                            // onCheckFailed, and later conditions are not tested.
                            tracker.onCheckFailed()
                            return unit
                        }
                        val schedule = config.schedule
                        // The counter is incremented before the comparison. With requiredChecks 3,
                        // runs 1 and 2 schedule another check and run 3 calls onCheckPassed.
                        if (tracker.checkCount.incrementAndGet() >= schedule.requiredChecks) {
                            tracker.onCheckPassed()
                            return unit
                        }
                        val intervalMs = schedule.intervalMs
                        if (intervalMs > 0L) {
                            // Schedule the next check after the interval
                            JobUtils.cancelChildren(scope.context)
                            // The next check is a new variant 0 task with intervalMs as its delay
                            // and no continuation, launched on the main immediate dispatcher.
                            CoroutineUtils.launch(
                                scope,
                                MainDispatcherHolder.dispatcher.immediate,
                                null,
                                DelayedTaskLambda(intervalMs, tracker, null, 0),
                                2
                            )
                            return unit
                        }
                        // With an intervalMs of 0 or less there can be no repeat, so the error is
                        // logged under the tracker's tag and passed to onError.
                        val error = TrackingException("Can't schedule check - intervalMs must be greater than 0", 0)
                        ErrorLogger.log(tracker.logTag, error)
                        tracker.onError(error)
                        return unit
                    }
                    // Reached only when the view is gone.
                    JobUtils.cancelChildren(scope.context)
                } catch (e: Throwable) {
                    tracker.onCheckFailed()
                }
                return unit
            }
            1 -> {
                val analytics = target as com.moloco.sdk.internal.services.analytics.b
                val currentLabel = this.label
                val value: Any?
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonUtils.throwOnFailure(result)
                    value = result
                } else {
                    CommonUtils.throwOnFailure(result)
                    // label is set to 1 before events.b is called, so a suspended call resumes
                    // with its result taken as the payload.
                    val events = analytics.b
                    val id = analytics.c.a.d
                    this.label = 1
                    value = events.b(this.delayMs, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a.a, id, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Hand the built payload to the persistent transport
                val payload = value as String
                (analytics.a as com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k).a(payload)
                return unit
            }
            2 -> {
                val currentLabel = this.label
                var value: Any?
                if (currentLabel != 0) {
                    // As in the other branches, an unexpected label reports an illegal state and
                    // gives null.
                    if (currentLabel == 1) {
                        CommonUtils.throwOnFailure(result)
                        value = result
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)
                    // delayMs is turned into a Duration before withTimeout gets it. The block's
                    // result, or the suspension marker, is returned as it is.
                    val block = SuspendBlock(target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j, null, 24)
                    this.label = 1
                    value = TimeoutUtils.withTimeout(CoroutineUtils.toDuration(delayMs), block, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val currentLabel = this.label
                var value: Any?
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        CommonUtils.throwOnFailure(result)
                        value = result
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)
                    val block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m0(
                        target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u0,
                        null,
                        6
                    )
                    this.label = 1
                    // Unlike variant 2, delayMs is passed here as a plain millisecond value.
                    value = TimeoutUtils.withTimeoutOrNull(delayMs, block, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
        }
    }
}
