/*
 * Keeps eleven animation template properties as unparsed Field values of any type. It produces
 * their JSON by passing the whole template, with the built-in parsing context, to
 * AnimationTemplateSerializer taken lazily from the built-in parser component.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class AnimationTemplate(
    @JvmField val duration: Field<*>,
    @JvmField val reversible: Field<*>,
    @JvmField val repeatCount: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val name: Field<*>,
    @JvmField val items: Field<*>,
    @JvmField val next: Field<*>,
    @JvmField val previous: Field<*>,
    @JvmField val transitionIn: Field<*>,
    @JvmField val transitionOut: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The lazily obtained value is cast to AnimationTemplateSerializer, so writing throws
        // ClassCastException if it holds any other type.
        return (builtInParserComponent.Q2.value as AnimationTemplateSerializer)
            .serialize(builtInParsingContext, this)
    }

    companion object {

        init {
            Expression.constant(800L)
            Expression.constant(true)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }
}
