/*
 * Keeps the four raw fields of a fade template (alpha, duration, interpolator and start delay) as
 * Field values of unknown type. It builds its JSON by handing itself, together with the built-in
 * parsing context, to FadeTemplateSerializer.serialize.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class FadeTemplate(
    @JvmField val alpha: Field<*>,
    @JvmField val duration: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.f3.value as FadeTemplateSerializer
        val context = builtInParsingContext
        return FadeTemplateSerializer.serialize(context, this)
    }

    companion object {

        init {
            Expression.constant(0.0)
            Expression.constant(200L)
            Expression.constant(AnimationInterpolator.EASE_IN_OUT)
            Expression.constant(0L)
        }
    }
}
