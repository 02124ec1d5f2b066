/*
 * Holds one shared constant expression that is always true.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DefaultTrueExpression {
   val trueExpression: Expression<Boolean> = Expression.constant(true)
}
