/*
 * Holds key and placeholder expressions plus an optional regex expression. writeToJSON writes each
 * one under the matching JSON name, using the built-in parsing context. hash is computed on the
 * first call and then served from hashCache. The three fields are vals, so the cached value stays
 * consistent with them.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class RegexValidator(
    val key: Expression<String>,
    val placeholder: Expression<String>,
    val regex: Expression<String>?,
) : Hashable, JSONSerializable {

    override fun writeToJSON(): JSONObject {
        // Resolves the lazily created parser; the fields are written inline below.
        getBuiltInParserComponent().t3.value as RegexValidatorJsonParser
        val context: ParsingContext = getBuiltInParsingContext()
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "key", key)
        JsonExpressionParser.writeExpression(context, json, "placeholder", placeholder)
        JsonExpressionParser.writeExpression(context, json, "regex", regex)
        return json
    }

    var hashCache: Int? = null

    override fun hash(): Int {
        hashCache?.let {
            return@hash it
        }

        val hash: Int = this::class.hashCode()
        // The hash is a plain sum of the class hash and the field hashes, with 0 standing in for a
        // null regex. Int addition wraps on overflow, and swapping values between fields gives the
        // same sum.
        val result: Int = hash + key.hashCode() + placeholder.hashCode() + (regex?.hashCode() ?: 0)
        hashCache = result
        return result
    }

    companion object {
        val defaultPlaceholder: Expression<String> = Expression.constant("_")
    }
}
