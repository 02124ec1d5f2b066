/*
 * Holds shared defaults: a validator built from 24 and a constant-false div Expression.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object Defaults2 {
    val cache = NonNegativeValidator(24)
    val falseExpression = Expression.constant(false)
}
