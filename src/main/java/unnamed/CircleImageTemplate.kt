/*
 * Describes a circle image as ten JSON template fields and writes itself back to JSON through the
 * shared built-in serializer. Creating the class first runs the companion's constant expressions.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * Each property is a Field wrapping one JSON property of the template, and none of the ten is
 * typed here.
 */
class CircleImageTemplate(
    val alignment: Field<*>,
    val aspect: Field<*>,
    val contentDescription: Field<*>,
    val height: Field<*>,
    val imageUrl: Field<*>,
    val placeholderColor: Field<*>,
    val preview: Field<*>,
    val scale: Field<*>,
    val tintColor: Field<*>,
    val width: Field<*>
) : JSONSerializable, JsonTemplate {

    /**
     * The template does no field-by-field work itself: it hands itself and the built-in parsing
     * context to the serializer held by the parser component.
     */
    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.B8.value as CircleImageTemplateSerializer)
            .serialize(builtInParsingContext, this)
    }

    companion object {
        // Evaluated only for their side effects during class initialization.
        init {
            Expression.constant(ContentAlignment.CENTER)
            ImageDefaults.size
            Expression.constant(20L)
            Expression.constant(ImageStyle.NORMAL)
            Expression.constant(false)
            Expression.constant(TintMode.SOURCE_IN)
            ImageDefaults.size
            Expression.constant(20L)
        }
    }
}
