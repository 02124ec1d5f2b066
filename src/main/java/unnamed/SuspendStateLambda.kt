/*
 * A two-argument suspend lambda whose index chooses one small predicate or side effect over the
 * single value p0. invoke builds a new instance with arity 2, puts its first argument in p0 and
 * its second in the completion, then runs invokeSuspend once with Unit. It builds that instance
 * through create or by direct construction, with the same effect. Indexes 0, 1 and 23 perform an
 * action and return null or Unit. Every other index returns a Boolean about p0. No branch
 * suspends, so each call finishes in one step.
 */
package unnamed

import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.network.NetworkState
import kotlin.coroutines.Continuation
import java.lang.ref.WeakReference

class SuspendStateLambda(
    arity: Int,
    val index: Int,
    block: Continuation<Any?>?,
) : SuspendLambda(arity, block), Function2<Any?, Any?, Any?> {
    /**
     * The value under test. It is set once per instance, before invokeSuspend reads it.
     */
    var p0: Any? = null

    /**
     * The new instance always gets arity 2 and keeps this index, whatever arity this instance was
     * built with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        SuspendStateLambda(2, index, completion as Continuation<Any?>).also { it.p0 = value }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (index) {
            0 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            1 ->
                (create(p1, p2 as Continuation<*>) as SuspendStateLambda).invokeSuspend(
                    Unit
                )

            2 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            // Direct construction here sets the same fields that create would, so these indexes
            // behave like the others.
            3, 4, 5, 6, 10, 11, 12 ->
                SuspendStateLambda(
                    2,
                    index,
                    p2 as Continuation<Any?>?
                ).also { it.p0 = p1 }.invokeSuspend(Unit)

            7 ->
                SuspendStateLambda(
                    2,
                    index,
                    p2 as Continuation<Any?>?
                ).also { it.p0 = p1 }.invokeSuspend(Unit)

            8 ->
                SuspendStateLambda(
                    2,
                    index,
                    p2 as Continuation<Any?>?
                ).also { it.p0 = p1 }.invokeSuspend(Unit)

            9 ->
                SuspendStateLambda(
                    2,
                    index,
                    p2 as Continuation<Any?>?
                ).also { it.p0 = p1 }.invokeSuspend(Unit)

            13 ->
                SuspendStateLambda(
                    2,
                    index,
                    p2 as Continuation<Any?>?
                ).also { it.p0 = p1 }.invokeSuspend(Unit)

            14 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            15, 16 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            17 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            18, 19, 21 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            20 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            22 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            23 ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)

            else ->
                (create(
                    p1,
                    p2 as Continuation<*>
                ) as SuspendStateLambda).invokeSuspend(Unit)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? =
        when (index) {
            0 -> {
                RuntimeChecks.throwOnFailure(result)
                // Calls onMarked only when the call's request carries the marker attribute. The
                // branch returns null either way.
                if ((p0 as ResponseHolder).call().request().attributes.getOrNull(AttributeKeys.marker) != null) {
                    AttributeHooks.onMarked()
                }
                null
            }

            1 -> {
                // The cast happens before the result check, so a p0 of the wrong type throws
                // ClassCastException first.
                val error = p0 as BillingError
                RuntimeChecks.throwOnFailure(result)
                // For example, type 3 and code 7 produce "BillingServiceError:type=3:code=7".
                ErrorReporter.instance.report("BillingServiceError:type=" + error.type + ":code=" + error.code)
                Unit
            }

            2 -> {
                RuntimeChecks.throwOnFailure(result)
                // True for every stage except START.
                p0 != Stage.START
            }

            // Seven indexes share this test: true once the set has at least one element.
            3, 4, 5, 6, 10, 11, 12 -> {
                val p0 = p0 as Set<*>
                RuntimeChecks.throwOnFailure(result)
                p0.isNotEmpty()
            }

            7 -> {
                RuntimeChecks.throwOnFailure(result)
                // get() is called twice, and the referent can be cleared between the two calls.
                // The logged value and the returned Boolean can therefore differ.
                val reference = p0 as WeakReference<*>
                logInternal("ContextProvider", "AwaitResumedActivity: " + reference.get())
                reference.get() != null
            }

            8 -> {
                RuntimeChecks.throwOnFailure(result)
                // True only when the state equals Enabled. Any other state gives false.
                p0 as NetworkState == NetworkState.Enabled
            }

            9 -> {
                RuntimeChecks.throwOnFailure(result)
                p0 is com.appodeal.ads.regulator.k
            }

            13 -> {
                RuntimeChecks.throwOnFailure(result)
                p0 is com.appodeal.advertising.d
            }

            14 -> {
                RuntimeChecks.throwOnFailure(result)
                // Indexes 14 to 17 and 20 all share this plain non-null test, as does the fallback
                // branch.
                p0 != null
            }

            15, 16 -> {
                RuntimeChecks.throwOnFailure(result)
                p0 != null
            }

            17 -> {
                RuntimeChecks.throwOnFailure(result)
                p0 != null
            }

            18 -> {
                RuntimeChecks.throwOnFailure(result)
                // True when the flag is set or an error is present. Only (false, null) gives
                // false.
                val (visit, error) = p0 as Pair<Boolean, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?>
                visit || error != null
            }

            19 -> {
                RuntimeChecks.throwOnFailure(result)
                // Same rule as index 18, applied to a pair with a different error type.
                val (show, error) = p0 as Pair<Boolean, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?>
                show || error != null
            }

            20 -> {
                RuntimeChecks.throwOnFailure(result)
                p0 != null
            }

            21 -> {
                RuntimeChecks.throwOnFailure(result)
                val (load, error) = p0 as Pair<Boolean, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0?>
                // Same rule again: only (false, null) gives false.
                load || error != null
            }

            22 -> {
                RuntimeChecks.throwOnFailure(result)
                (p0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d).let {
                    // True for an instance of c or for the single value b.d. Every other value of
                    // type d gives false.
                    it is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c
                            || it == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d
                }
            }

            23 -> {
                RuntimeChecks.throwOnFailure(result)
                // Takes field a from the s and t variants, and null for any other variant. reset
                // is then called only when that value is non-null.
                val companion = when (val value = p0 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s -> value.a
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t -> value.a
                    else -> null
                }
                companion?.reset()
                Unit
            }

            else -> {
                // Any index not listed above falls back to a non-null test on p0.
                RuntimeChecks.throwOnFailure(result)
                p0 != null
            }
        }
}
