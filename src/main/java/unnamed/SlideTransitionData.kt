/*
 * Holds slide transition data, hashes it from all its fields with a cache, and writes itself to
 * JSON through the built-in J8 serializer.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class SlideTransitionData(
    val duration: Expression<Long>,
    val items: List<ItemData>?,
    val label: String,
    val fallbackItems: List<ItemData>?,
    val alignment: Expression<String>?,
    val title: String?
) : JSONSerializable, Hashable {
    companion object {
        val DURATION_DEFAULT_VALUE = Expression.constant(0L)
    }

    var hashCache: Int? = null

    /**
     * Each list adds the sum of its element hashes, so order inside a list does not matter: [a, b]
     * and [b, a] give the same hash. Null lists and null optional fields add 0, and the total is
     * kept in hashCache after the first call.
     */
    override fun hash(): Int {
        return hashCache ?: (SlideTransitionData::class.hashCode()
                + duration.hashCode()
                + (items?.sumOf { it.hash() } ?: 0)
                + label.hashCode()
                + (fallbackItems?.sumOf { it.hash() } ?: 0)
                + (alignment?.hashCode() ?: 0)
                + (title?.hashCode() ?: 0)).also {
            hashCache = it
        }
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.J8.value.serialize(builtInParsingContext, this)
}
