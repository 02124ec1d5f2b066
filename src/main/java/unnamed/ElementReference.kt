/*
 * Wraps a single element content. It gives the content a cached hash and writes itself to JSON
 * through the built-in J2 serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ElementReference(
    val content: ElementContent
): JSONSerializable, Hashable {
    private companion object {
        val CONTENT_DEFAULT_VALUE = ElementContent.DEFAULT
        val DURATION_DEFAULT_VALUE = Expression.constant(15L)
    }

    var hashCache: Int? = null

    /**
     * The first call stores the class hash plus content.hash() in hashCache. Later calls return
     * that number and do not ask content again.
     */
    override fun hash(): Int {
        return hashCache ?: (ElementReference::class.hashCode()
                + content.hash()).also { hashCache = it }
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.J2.value.serialize(builtInParsingContext, this)
}
