/*
 * Central constant defaults shared by div layout parsing: constant expressions for alpha,
 * visibility flag, duration and start offset, fixed background and scale objects, enum type
 * helpers and value validators. Each value is created once when the object is first accessed, and
 * the same instance is then returned to every caller.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DivDefaults3 {
    val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)
    val DEFAULT_BACKGROUND: DivBackground = DivBackground(DivSolidBackground(null, null, null))
    val DEFAULT_VISIBLE: Expression<Boolean> = Expression.constant(true)
    val DEFAULT_DURATION: Expression<Long> = Expression.constant(100L)
    val DEFAULT_START_OFFSET: Expression<Long> = Expression.constant(0L)
    val DEFAULT_VISIBILITY: Expression<DivVisibility> = Expression.constant(DivVisibility.VISIBLE)
    val DEFAULT_SCALE: DivScale = DivScale(DivFixedSize(null, null, null))
    /**
     * TypeHelper.from takes a default value and a check. Here the default is the constant that
     * ArrayUtils.first picks from all the enum's values.
     */
    val TYPE_HELPER_ALIGNMENT_HORIZONTAL: TypeHelper<DivAlignmentHorizontal> = TypeHelper.from(
        ArrayUtils.first(DivAlignmentHorizontal.values()),
        DivTypeChecks.isAlignmentHorizontal,
    )
    val TYPE_HELPER_ALIGNMENT: TypeHelper<DivAlignmentVertical> = TypeHelper.from(
        ArrayUtils.first(DivAlignmentVertical.values()),
        DivEnumChecks.isAlignmentVertical,
    )
    /**
     * Unlike the two alignment helpers, this one names its default (VISIBLE) directly instead of
     * picking it from the values array.
     */
    val TYPE_HELPER_VISIBILITY_VALUE: TypeHelper<DivVisibility> = TypeHelper.from(
        DivVisibility.VISIBLE,
        DivEnumChecks.isVisibility,
    )
    val DEFAULT_VALIDATOR_ALPHA: DivValueValidator = DivValueValidator(26)

    val DEFAULT_VALIDATOR_DURATION: DivValueValidator = DivValueValidator(27)

    val DEFAULT_VALIDATOR_START_OFFSET: DivValueValidator = DivValueValidator(28)

    val DEFAULT_VALIDATOR_SCALE: DivValueValidator = DivValueValidator(29)
}
