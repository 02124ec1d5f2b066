/*
 * Holds shared constant defaults for an animation's duration, easing, scale and start delay, plus
 * the type helpers and validators used when those fields are parsed.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object AnimationDefaults {
    val defaultDuration: Expression<Long> = Expression.constant(300L)
    val defaultEasing: Expression<AnimationType> = Expression.constant(AnimationType.SPRING)
    val defaultScale: EasingDefaults = EasingDefaults(EasingValue())
    val defaultStartDelay: Expression<Long> = Expression.constant(0L)

    /**
     * SPRING is the fallback easing, and only AnimationType values pass the check.
     */
    val easingTypeHelper: TypeHelper<AnimationType> =
        TypeHelper.from(AnimationType.SPRING) { it is AnimationType }
    val directionTypeHelper: TypeHelper<DirectionType> =
        TypeHelper.from(DirectionType.values().first()) { it is DirectionType }
    val durationValidator: AnimationValidator = AnimationValidator(12)
    val startDelayValidator: AnimationValidator = AnimationValidator(13)
}
