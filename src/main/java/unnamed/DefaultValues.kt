/*
 * Shared defaults for layout properties, each a constant Expression. There are also TypeHelpers
 * that pair a fallback enum value with a check from EnumChecks, and a set of validator instances.
 * Every member is a read-only reference created once, when the object is first accessed, so all
 * callers share the same instances.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues {

    /**
     * The meaning of each of the four constants comes from the order of AnimationSpec's
     * parameters, so reordering the arguments changes what each value controls.
     */
    val DEFAULT_ANIMATION = AnimationSpec(
        Expression.constant(100L),
        Expression.constant(0.6),
        Expression.constant(AnimationType.FADE),
        Expression.constant(1.0),
    )
    val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)
    val DEFAULT_VISIBLE: Expression<Boolean> = Expression.constant(true)
    val DEFAULT_SIZE: Expression<Long> = Expression.constant(12L)
    val DEFAULT_SIZE_UNIT: Expression<SizeUnit> = Expression.constant(SizeUnit.SP)
    /**
     * Built with all three spec fields null, the same as DEFAULT_WIDTH below.
     */
    val DEFAULT_HEIGHT = HeightSize(HeightSpec(null, null, null))
    val DEFAULT_ROTATION: Expression<Double> = Expression.constant(0.0)
    val DEFAULT_ENABLED: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_LINE_STYLE: Expression<LineStyle> = Expression.constant(LineStyle.NONE)
    val DEFAULT_ALIGNMENT_HORIZONTAL: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.START)
    val DEFAULT_ALIGNMENT_VERTICAL: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.TOP)

    // Opaque black (0xFF000000)
    val DEFAULT_COLOR: Expression<Int> = Expression.constant(-16777216)
    val DEFAULT_HIDDEN: Expression<Boolean> = Expression.constant(false)
    val DEFAULT_TRUNCATE: Expression<TruncateMode> = Expression.constant(TruncateMode.END)
    val DEFAULT_SECOND_LINE_STYLE: Expression<LineStyle> = Expression.constant(LineStyle.NONE)
    val DEFAULT_VISIBILITY: Expression<ElementVisibility> = Expression.constant(ElementVisibility.VISIBLE)
    val DEFAULT_WIDTH = WidthSize(WidthSpec(null, null, null))
    /**
     * TYPE_ALIGN_H, TYPE_ALIGN_V and TYPE_TEXT_MODE take their fallback from the first declared
     * constant of their enum. Reordering those enums therefore changes the fallback.
     */
    val TYPE_ALIGN_H: TypeHelper<HorizontalAlignment> = TypeHelper.from(
        HorizontalAlignment.values().first(),
        EnumChecks.HORIZONTAL_ALIGNMENT,
    )
    val TYPE_ALIGN_V: TypeHelper<VerticalAlignment> = TypeHelper.from(
        VerticalAlignment.values().first(),
        EnumChecks.VERTICAL_ALIGNMENT,
    )
    /**
     * SizeUnit.SP here is the same value as DEFAULT_SIZE_UNIT above.
     */
    val TYPE_SIZE_UNIT: TypeHelper<SizeUnit> = TypeHelper.from(
        SizeUnit.SP,
        EnumChecks.SIZE_UNIT,
    )
    val TYPE_TEXT_MODE: TypeHelper<TextMode> = TypeHelper.from(
        TextMode.values().first(),
        EnumChecks.TEXT_MODE,
    )
    /**
     * Uses LineStyle.NONE, the same value as DEFAULT_LINE_STYLE and TYPE_NONE, but with a
     * different check.
     */
    val TYPE_LINE_STYLE: TypeHelper<LineStyle> = TypeHelper.from(
        LineStyle.NONE,
        EnumChecks.LINE_STYLE,
    )
    /**
     * TYPE_START through TYPE_VISIBLE each reuse the value of the matching DEFAULT_ expression
     * above and pair it with their own EnumChecks entry.
     */
    val TYPE_START: TypeHelper<HorizontalAlignment> = TypeHelper.from(
        HorizontalAlignment.START,
        EnumChecks.START_ALIGNMENT,
    )
    val TYPE_TOP: TypeHelper<VerticalAlignment> = TypeHelper.from(
        VerticalAlignment.TOP,
        EnumChecks.TOP_ALIGNMENT,
    )
    val TYPE_END: TypeHelper<TruncateMode> = TypeHelper.from(
        TruncateMode.END,
        EnumChecks.END_TRUNCATION,
    )
    val TYPE_NONE: TypeHelper<LineStyle> = TypeHelper.from(
        LineStyle.NONE,
        EnumChecks.NONE_LINE_STYLE,
    )
    val TYPE_VISIBLE: TypeHelper<ElementVisibility> = TypeHelper.from(
        ElementVisibility.VISIBLE,
        EnumChecks.VISIBILITY,
    )
    /**
     * The validators of each class differ only in the integer passed to the constructor. The
     * FieldValidator instances run from 0 to 6.
     */
    val FIRST_VALUE_VALIDATOR = ValueValidator(28)
    val SECOND_VALUE_VALIDATOR = ValueValidator(29)
    val FIRST_FIELD_VALIDATOR = FieldValidator(0)
    val SECOND_FIELD_VALIDATOR = FieldValidator(1)
    val THIRD_FIELD_VALIDATOR = FieldValidator(2)
    val FOURTH_FIELD_VALIDATOR = FieldValidator(3)
    val FIFTH_FIELD_VALIDATOR = FieldValidator(4)
    val SIXTH_FIELD_VALIDATOR = FieldValidator(5)
    val SEVENTH_FIELD_VALIDATOR = FieldValidator(6)

}
