/*
 * Constant default expressions for animation properties: a 200 duration, EASE_IN_OUT, both pivots
 * at 0.5, zero alpha and no start delay. It also defines an interpolator type helper and
 * validators built from qq1.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

val defaultDuration: Expression<Long> = Expression.constant(200L)
val defaultInterpolator: Expression<p61> = Expression.constant(p61.EASE_IN_OUT)
val defaultPivotX: Expression<Double> = Expression.constant(0.5)
val defaultPivotY: Expression<Double> = Expression.constant(0.5)
val defaultAlpha: Expression<Double> = Expression.constant(0.0)
val defaultStartDelay: Expression<Long> = Expression.constant(0L)

/**
 * The type helper's default value is EASE_IN_OUT, the same value as defaultInterpolator.
 */
val interpolatorTypeHelper = TypeHelper.Companion.from(p61.EASE_IN_OUT, io1.t)
val durationValidator = qq1(4)

val interpolatorValidator = qq1(5)

val pivotXValidator = qq1(6)

val pivotYValidator = qq1(7)

val alphaValidator = qq1(8)
