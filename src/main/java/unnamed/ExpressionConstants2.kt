/*
 * Holds a shared DivKit expression that always evaluates to true.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object ExpressionConstants2 {
    @JvmField
    val trueExpression: Expression<Boolean> = Expression.constant(true)
}
