/*
 * Holds shared constant defaults for template fields: alpha, playback flags, start time, color,
 * padding, margin, visibility, animation and border. It also holds the type helpers and validators
 * the parser uses. Everything is built once, when the object is first accessed.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object TemplateDefaults {
    val alphaDefault: Expression<Double> = Expression.constant(1.0)
    val autoPlayDefault: Expression<Boolean> = Expression.constant(false)

    val muteDefault: Expression<Boolean> = Expression.constant(false)
    val animationDefault: AnimationOption = AnimationOption(AnimationOptionValue(null, null, null))

    val loopDefault: Expression<Boolean> = Expression.constant(false)
    val startTimeDefault: Expression<Long> = Expression.constant(0L)
    val colorDefault: Expression<Int> = Expression.constant(335544320)
    /**
     * Padding and margin are both built from four constant values and differ only in the first: 0
     * for padding and 8 for margin.
     */
    val paddingDefault: VisibleDefaults = VisibleDefaults(
        Expression.constant(0L),
        Expression.constant(12L),
        Expression.constant(12L),
        Expression.constant(0L)
    )

    val visibleDefault: Expression<Boolean> = Expression.constant(true)

    val marginDefault: VisibleDefaults = VisibleDefaults(
        Expression.constant(8L),
        Expression.constant(12L),
        Expression.constant(12L),
        Expression.constant(0L)
    )
    val visibilityDefault: Expression<VisibilityType> = Expression.constant(VisibilityType.VISIBLE)
    /**
     * As with animationDefault, every value passed in is null.
     */
    val borderDefault: BorderDefaults = BorderDefaults(BorderValue(null, null, null))

    val alignmentTypeHelper: TypeHelper<AlignmentType> =
        TypeHelper.from(AlignmentType.values().first()) { it is AlignmentType }

    val orientationTypeHelper: TypeHelper<OrientationType> =
        TypeHelper.from(OrientationType.values().first()) { it is OrientationType }
    val visibilityTypeHelper: TypeHelper<VisibilityType> =
        TypeHelper.from(VisibilityType.VISIBLE) { it is VisibilityType }

    /**
     * All six validators are AlphaValidator instances told apart only by a distinct integer
     * argument, so one class serves alpha, duration, padding, margin, size and radius.
     */
    val alphaValidator: AlphaValidator = AlphaValidator(16)
    val durationValidator: AlphaValidator = AlphaValidator(17)

    val paddingValidator: AlphaValidator = AlphaValidator(18)
    val marginValidator: AlphaValidator = AlphaValidator(19)

    val sizeValidator: AlphaValidator = AlphaValidator(20)
    val radiusValidator: AlphaValidator = AlphaValidator(21)
}
