/*
 * Provides one shared constant false expression for reuse as a default.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

@JvmField
public val falseExpression: Expression<Boolean> = Expression.constant(false)
