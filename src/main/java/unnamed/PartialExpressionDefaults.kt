/*
 * Shared defaults for the partial type: a constant PARTIAL expression, its type helper and an
 * indexed validator.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object PartialExpressionDefaults {
   val partialTypeHelper: TypeHelper<PartialType> = TypeHelper.from(
      PartialType.PARTIAL,
      PartialTypeValidators.isPartialType
   )
   val partialValidator = IndexedValidator(28)
   val partialExpression: Expression<PartialType> = Expression.constant(PartialType.PARTIAL)
}
