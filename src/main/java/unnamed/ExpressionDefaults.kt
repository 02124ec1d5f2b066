package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Default expression, type helper and validator for the style mode property.
 */
object ExpressionDefaults {
    /**
     * Style mode falls back to NONE when absent; the type helper uses NONE as its default too.
     */
    val defaultExpression: Expression<StyleMode> = Expression.constant(StyleMode.NONE)

    val defaultTypeHelper: TypeHelper<StyleMode> = TypeHelper.Companion.from(StyleMode.NONE, EnumCheckers.isStyleMode)

    val defaultValidator: NonNegativeValidator = NonNegativeValidator(9)
}
