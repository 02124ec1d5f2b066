/*
 * Shared defaults for dimensions: the DP unit, a value of 1.0, a unit type helper with validator,
 * and a serializer.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DimensionDefaults {
   val unitTypeHelper: TypeHelper<DimensionUnit> = TypeHelper.from(
      DimensionUnit.DP,
      DimensionUnitValidators.isDimensionUnit
   )
   val unitValidator = IndexedSizeValidator(9)
   val serializer: DimensionSerializer = DimensionSerializer(DimensionValue())
   val oneExpression: Expression<Double> = Expression.constant(1.0)
   val dpUnitExpression: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
}
