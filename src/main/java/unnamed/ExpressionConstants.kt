/*
 * Shared constants: a constant "_" expression and two NonNegativeValidator instances built with 25
 * and 26.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object ExpressionConstants {
    val placeholderExpression = Expression.constant("_")

    val firstValidator = NonNegativeValidator(25)
    val secondValidator = NonNegativeValidator(26)
}
