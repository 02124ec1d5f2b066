/*
 * Value type holding ten properties, mostly expressions. It serializes to JSON through a
 * serializer taken from the built-in parser component. It compares with another filter by
 * evaluating each expression against a resolver per side, and it hashes once and caches the
 * result. equalTo and hash cover the same properties, but equalTo compares evaluated values while
 * hash uses each expression's own hashCode.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivBlendFilter(
    val dimensions: DivDimensions?,
    val alpha: Expression<ShadowAlign>,
    val colorFilter: ShadowStyle,
    val mode: Expression<ShadowMode>,
    val radius: Expression<Boolean>,
    val opacity: Expression<Long>,
    val tint: Expression<Int>?,
    val color: Expression<BlendMode>,
    val blend: Expression<*>,
    val extra: ShadowStyle,
) : JSONSerializable, Hashable {

    override fun writeToJSON(): JSONObject {
        // The cast assumes that entry A8 holds a DivBlendFilterSerializer. The built-in parsing
        // context is passed along.
        return (builtInParserComponent.A8.value as DivBlendFilterSerializer).serialize(builtInParsingContext, this)
    }

    /**
     * Each side is evaluated with its own resolver, so two filters with different expressions are
     * equal if they resolve to the same values. The check stops at the first mismatch.
     */
    fun equalTo(other: DivBlendFilter?, expressionResolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        val otherDimensions = other.dimensions
        val dimensions = dimensions
        // dimensions must be null on both sides, or present on both with equal evaluated names and
        // the same kind. A null name on both sides counts as equal.
        if (dimensions != null) {
            if (otherDimensions == null) return false
            val name = dimensions.name?.evaluate(expressionResolver) as String?
            if (name != otherDimensions.name?.evaluate(otherResolver) as String? || dimensions.kind != otherDimensions.kind) return false
        } else if (otherDimensions != null) return false
        return alpha.evaluate(expressionResolver) == other.alpha.evaluate(otherResolver)
                && colorFilter.equalTo(other.colorFilter, expressionResolver, otherResolver)
                && mode.evaluate(expressionResolver) == other.mode.evaluate(otherResolver)
                && radius.evaluate(expressionResolver) == other.radius.evaluate(otherResolver)
                && opacity.evaluate(expressionResolver) == other.opacity.evaluate(otherResolver)
                && tint?.evaluate(expressionResolver) == other.tint?.evaluate(otherResolver)
                && color.evaluate(expressionResolver) == other.color.evaluate(otherResolver)
                && blend.evaluate(expressionResolver) == other.blend.evaluate(otherResolver)
                && extra.equalTo(other.extra, expressionResolver, otherResolver)
    }

    /**
     * Filled on the first call to hash and returned on every call after it.
     */
    private var hashCode: Int? = null
    override fun hash(): Int {
        return hashCode ?: run {
            // A sum of the class hash and each property's hash, with 0 standing in for a null
            // dimensions or tint.
            val result = DivBlendFilter::class.hashCode() +
                    (dimensions?.hash() ?: 0) +
                    alpha.hashCode() +
                    colorFilter.hash() +
                    mode.hashCode() +
                    radius.hashCode() +
                    opacity.hashCode() +
                    (tint?.hashCode() ?: 0) +
                    color.hashCode() +
                    blend.hashCode() +
                    extra.hash()
            hashCode = result
            result
        }
    }

    private companion object {
        val INTERPOLATOR_DEFAULT_VALUE = Expression.constant(ShadowAlign.CENTER)
        val DURATION_DEFAULT_VALUE = Expression.constant(20L)
        val MODE_DEFAULT_VALUE = Expression.constant(ShadowMode.NORMAL)
        val PREVIEW_DEFAULT_VALUE = Expression.constant(false)
        val TINT_COLOR_DEFAULT_VALUE = Expression.constant(BlendMode.SOURCE_IN)
        val ALPHA_DEFAULT_VALUE = Expression.constant(20L)
    }
}
