/*
 * Exposes shared default expressions and validator sets as JVM static fields, so Java callers read
 * them directly instead of through the object's INSTANCE. Each value is built once, when the
 * object is first initialised.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DivDefaults {
    @JvmField
    val DEFAULT_ENABLED_VALUE: Expression<Boolean> = Expression.constant(true)
    @JvmField
    val DEFAULT_FADE_DURATION_VALUE: Expression<Long> = Expression.constant(1L)
    @JvmField
    val DEFAULT_FADE_START_DELAY: Expression<Long> = Expression.constant(800L)
    @JvmField
    val DEFAULT_FADE_TRANSITION_ALPHA: Expression<Long> = Expression.constant(50L)
    @JvmField
    val NUMBER_VALIDATOR: ValidatorSet = ValidatorSet(26)
    @JvmField
    val NUMBER_VALIDATOR2: ValidatorSet = ValidatorSet(27)
    @JvmField
    val NUMBER_VALIDATOR3: ValidatorSet = ValidatorSet(28)
}
