/*
 * Shared constant expressions and a type helper that default to DEFAULT, false and AUTO.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object CommonDefaults {
   val defaultStyleExpression: Expression<DefaultStyle> = Expression.constant(
      DefaultStyle.DEFAULT
   )
   val falseExpression: Expression<Boolean> = Expression.constant(false)
   val autoValue = AutoValue.AUTO
   val styleTypeHelper: TypeHelper<DefaultStyle> = TypeHelper.from(
      DefaultStyle.DEFAULT,
      DefaultStyleValidators.isDefaultStyle
   )
}
