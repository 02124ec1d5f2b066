/*
 * Holds shared default values for parsing: constant expressions, TypeHelpers and IntValidators,
 * all created once when the companion object is first initialized. Each TypeHelper pairs a default
 * enum value with the validator for that enum.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DivDefaults2 {
    companion object {
        val defaultScale = Expression.constant(1.0)
        val defaultDuration = Expression.constant(12L)
        val defaultAlignment = Expression.constant(Alignment.SP)
        val defaultBorder = BorderHolder(BorderData(null, null, null))
        val defaultBackgroundColor = Expression.constant(0x73000000.toInt())
        val defaultRotation = Expression.constant(0.0)
        /**
         * 0xFF000000 is larger than Int.MAX_VALUE, so Kotlin types it as a Long literal; toInt
         * keeps the low 32 bits, giving -16777216.
         */
        val defaultTextColor = Expression.constant(0xFF000000.toInt())
        val defaultVisibility = Expression.constant(Visibility.VISIBLE)
        val defaultShape = ShapeHolder(ShapeData(null, null, null))
        /**
         * The kind, unit and size helpers take the first declared enum constant as their default
         * through ArrayUtils.first, so reordering those enums changes the default.
         */
        val typeHelperKind =
            TypeHelper.Companion.from(ArrayUtils.first(Kind.values()), DivDefaultsValidators.kindValidator)
        val typeHelperUnit =
            TypeHelper.Companion.from(ArrayUtils.first(UnitKind.values()), DivDefaultsValidators.unitValidator)
        val typeHelperAlignment =
            TypeHelper.Companion.from(Alignment.SP, DivDefaultsValidators.alignmentValidator)
        val typeHelperSize = TypeHelper.Companion.from(
            ArrayUtils.first(SizeKind.values()),
            DivDefaultsValidators.sizeValidator
        )
        val typeHelperVisibility = TypeHelper.Companion.from(
            Visibility.VISIBLE,
            DivDefaultsValidators.visibilityValidator
        )

        val validatorNine = IntValidator(9)
        val validatorTen = IntValidator(10)
        val validatorEleven = IntValidator(11)
        val validatorTwelve = IntValidator(12)
        val validatorThirteen = IntValidator(13)
        val validatorFourteen = IntValidator(14)
        val validatorFifteen = IntValidator(15)
        val validatorSixteen = IntValidator(16)
    }
}
