/*
 * Two DivTime defaults, short and long, each wrapping the same constant expression of 12.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DivTimeDefaults {
    val DEFAULT_DURATION_SHORT: DivTime = DivTime(
        Expression.constant(12L),
    )
    val DEFAULT_DURATION_LONG: DivTime = DivTime(
        Expression.constant(12L),
    )
}
