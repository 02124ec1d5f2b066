/*
 * A JSON-serialisable value made of two expressions and a child value. Its hash is computed on the
 * first call and cached. Serialisation uses a serializer fetched from the built-in parser
 * component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class HashableJsonValue(val expression: Expression<*>, val baseUrl: ChildValue, val host: Expression<*>) : JSONSerializable, Hashable {
    var cachedHash: Int? = null

    override fun hash(): Int {
        // A cached value is returned as is, so the parts are taken to be fixed once hash() has
        // run.
        val cachedHash = cachedHash
        if (cachedHash != null) {
            return cachedHash
        }
        // Plain addition of the class hash and the part hashes. Int overflow wraps around without
        // error.
        val calculatedHash = HashableJsonValue::class.hashCode() +
                expression.hashCode() +
                baseUrl.hash() +
                host.hashCode()
        this.cachedHash = calculatedHash
        return calculatedHash
    }

    override fun writeToJSON(): JSONObject {
        val component = builtInParserComponent
        val parser = (component.A0.value as HashableJsonValueSerializer)
        return parser.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(true)
        }
    }
}
