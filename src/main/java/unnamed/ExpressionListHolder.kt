/*
 * Holds a list of ExpressionItem values plus a Boolean expression and an ActivationMode
 * expression, and gives them value comparison, a cached hash and JSON output. equalsTo evaluates
 * expressions through resolvers, while hash sums hashCode of the unevaluated expressions, so
 * holders that compare equal may still hash differently.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionListHolder(
    @JvmField
    val items1: List<ExpressionItem>,
    @JvmField
    val expression0: Expression<Boolean>,
    @JvmField
    val expression1: Expression<ActivationMode>
) : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    companion object {
        init {
            Expression.constant(ActivationMode.ON_CONDITION)
        }
    }

    /**
     * This holder is evaluated with the first resolver and other with the second. A size mismatch
     * returns false before anything is evaluated, and items are compared pairwise, in order, with
     * the same resolver pair.
     */
    fun equalsTo(other: ExpressionListHolder?, expressionResolver: ExpressionResolver, expressionResolver2: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        val list: List<ExpressionItem> = other.items1
        if (items1.size != list.size) {
            return false
        }
        for ((i, value) in items1.withIndex()) {
            if (!value.equalsTo(list[i], expressionResolver, expressionResolver2)) {
                return false
            }
        }
        return expression0.evaluate(expressionResolver) == other.expression0.evaluate(expressionResolver2) &&
                expression1.evaluate(expressionResolver) === other.expression1.evaluate(expressionResolver2)
    }

    /**
     * The sum is stored in hashCache and returned as is while hashCache is non-null. Addition
     * wraps on Int overflow, and an empty item list contributes nothing.
     */
    override fun hash(): Int {
        val cached = hashCache
        if (cached != null) {
            return cached
        }
        var i = ExpressionListHolder::class.hashCode()
        for (item in items1) {
            i += item.hash()
        }
        i += expression0.hashCode() + expression1.hashCode()
        hashCache = i
        return i
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.b9.value.serialize(builtInParsingContext, this)
    }
}
