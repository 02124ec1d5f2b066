/*
 * Groups five expressions of any value type into one object that supports hashing and JSON
 * serialization. hash is computed once and then served from hashCache. writeToJSON hands the whole
 * object to a serializer taken from the shared built-in parser component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionSet(
    @JvmField
    val expression0: Expression<*>,
    @JvmField
    val expression1: Expression<*>,
    @JvmField
    val expression2: Expression<*>,
    @JvmField
    val expression3: Expression<*>,
    @JvmField
    val expression4: Expression<*>
) : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    companion object {
        init {
            Expression.constant(true)
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(OverflowMode.CLAMP)
        }
    }

    /**
     * Plain addition makes the hash order-independent, so swapping expression1 and expression3
     * yields the same value; the total wraps silently on Int overflow.
     */
    override fun hash(): Int {
        val cached = hashCache
        if (cached != null) {
            return cached
        }
        val i: Int = ExpressionSet::class.hashCode() + expression0.hashCode() + expression1.hashCode() +
                expression2.hashCode() +
                expression3.hashCode() +
                expression4.hashCode()
        hashCache = i
        return i
    }

    override fun writeToJSON(): JSONObject {
        val parser = builtInParserComponent.u0.value
        return parser.serialize(builtInParsingContext, this)
    }
}
