/*
 * Keeps the raw fields of a component template, covering size, spacing, background, visibility,
 * actions, transitions, animations, interaction states and accessibility. It writes them to JSON
 * through ComponentTemplateSerializer with the built-in parsing context. The class only stores the
 * fields; building the JSON is left to the serializer, which receives the template itself.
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
 * Each of the thirty-five properties is a Field of unknown type, fixed at construction and exposed
 * as a public JVM field with no getter, so the serializer reads them directly.
 */
class ComponentTemplate2(
    @JvmField val width: Field<*>,
    @JvmField val height: Field<*>,
    @JvmField val margin: Field<*>,
    @JvmField val padding: Field<*>,
    @JvmField val background: Field<*>,
    @JvmField val border: Field<*>,
    @JvmField val alpha: Field<*>,
    @JvmField val visibility: Field<*>,
    @JvmField val tag: Field<*>,
    @JvmField val action: Field<*>,
    @JvmField val actions: Field<*>,
    @JvmField val tooltips: Field<*>,
    @JvmField val transitionIn: Field<*>,
    @JvmField val transitionOut: Field<*>,
    @JvmField val transitionChange: Field<*>,
    @JvmField val animationIn: Field<*>,
    @JvmField val animationOut: Field<*>,
    @JvmField val focus: Field<*>,
    @JvmField val hover: Field<*>,
    @JvmField val pressed: Field<*>,
    @JvmField val extensions: Field<*>,
    @JvmField val accessibility: Field<*>,
    @JvmField val layoutProvider: Field<*>,
    @JvmField val selectedActions: Field<*>,
    @JvmField val doubleTap: Field<*>,
    @JvmField val longTap: Field<*>,
    @JvmField val alignmentHorizontal: Field<*>,
    @JvmField val alignmentVertical: Field<*>,
    @JvmField val clipToBounds: Field<*>,
    @JvmField val reuseId: Field<*>,
    @JvmField val selectedState: Field<*>,
    @JvmField val disappearActions: Field<*>,
    @JvmField val appearActions: Field<*>,
    @JvmField val visibilityActions: Field<*>,
    @JvmField val visibilityDuration: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The lazily obtained value must be a ComponentTemplateSerializer, or the cast throws
        // ClassCastException before any JSON is built.
        return (builtInParserComponent.C2.value as ComponentTemplateSerializer)
            .serialize(builtInParsingContext, this)
    }

    companion object {

        init {
            Expression.constant(1.0)
            Expression.constant(VisibilityMode.VISIBLE)
        }
    }
}
