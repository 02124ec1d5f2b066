/*
 * Template holding six untyped Field values. Its only behaviour is to serialize itself through the
 * serializer stored at K8 of the built-in parser component, using the built-in parsing context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivTemplateHolder(
    val alignmentHorizontal: Field<*>,
    val alignmentVertical: Field<*>,
    val alpha: Field<*>,
    val background: Field<*>,
    val border: Field<*>,
    val offset: Field<*>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        // The cast throws if K8 holds a serializer of another type.
        return (builtInParserComponent.K8.value as DivTemplateHolderSerializer).serialize(builtInParsingContext, this)
    }

    private companion object {
        val OFFSET_DEFAULT_VALUE = Expression.constant(0L)
    }
}
