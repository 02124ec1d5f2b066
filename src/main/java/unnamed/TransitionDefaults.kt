/*
 * Defines shared defaults for animation, alpha, enabled, border, visibility and transform
 * properties, plus enum type helpers and range validators. Each type helper pairs a default enum
 * value with an instance check, and each validator pair repeats the same rule.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

@JvmField
public val ANIMATION_DEFAULT_VALUE = AnimationParams(
    Expression.constant(100L),
    Expression.constant(0.6),
    Expression.constant(AnimationName.FADE),
    Expression.constant(1.0)
)

@JvmField
public val ALPHA_DEFAULT_VALUE = Expression.constant(1.0)

@JvmField
public val ENABLED_DEFAULT_VALUE = Expression.constant(true)

@JvmField
public val BORDER_DEFAULT_VALUE = BorderValue(BorderStyle(null, null, null))

@JvmField
public val VISIBILITY_DEFAULT_VALUE = Expression.constant(VisibilityMode.VISIBLE)

@JvmField
public val TRANSFORM_DEFAULT_VALUE = TransformValue(TransformStyle(null, null, null))

/**
 * The first declared constant is the default, so reordering AnimationType changes it.
 */
@JvmField
public val ANIMATION_TYPE_HELPER = TypeHelper.Companion.from(AnimationType.values().first()) { it is AnimationType }

@JvmField
public val FADE_MODE_HELPER = TypeHelper.Companion.from(FadeMode.values().first()) { it is FadeMode }

@JvmField
public val VISIBILITY_HELPER = TypeHelper.Companion.from(VisibilityMode.VISIBLE) { it is VisibilityMode }

/**
 * The range is inclusive: 0.0 and 1.0 pass, while -0.1, 1.01 and NaN fail.
 */
@JvmField
public val ALPHA_TEMPLATE_VALIDATOR = ValueValidator<Double> { it in 0.0..1.0 }

@JvmField
public val ALPHA_VALIDATOR = ValueValidator<Double> { it in 0.0..1.0 }

@JvmField
public val DURATION_TEMPLATE_VALIDATOR = ValueValidator<Long> { it >= 0 }

@JvmField
public val DURATION_VALIDATOR = ValueValidator<Long> { it >= 0 }
