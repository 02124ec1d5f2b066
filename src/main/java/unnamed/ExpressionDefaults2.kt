/*
 * Holds shared constants in a companion object: four Long expressions, each built with
 * Expression.constant(0L), and four FieldValidator instances made with the arguments 5 to 8.
 * @JvmField exposes each one to Java callers as a static field.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults2 {
    companion object {
        @JvmField
        val zeroExpressionA: Expression<Long> = Expression.constant(0L)
        @JvmField
        val zeroExpressionB: Expression<Long> = Expression.constant(0L)
        @JvmField
        val zeroExpressionC: Expression<Long> = Expression.constant(0L)
        @JvmField
        val zeroExpressionD: Expression<Long> = Expression.constant(0L)
        @JvmField
        val fieldValidator1 = FieldValidator(5)
        @JvmField
        val fieldValidator2 = FieldValidator(6)
        @JvmField
        val fieldValidator3 = FieldValidator(7)
        @JvmField
        val fieldValidator4 = FieldValidator(8)
    }
}
