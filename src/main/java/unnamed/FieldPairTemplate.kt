/*
 * A template holding two untyped Field values. It serialises itself by fetching a serializer from
 * the built-in parser component and passing it the built-in parsing context along with itself.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class FieldPairTemplate(val name: Field<*>, val index: Field<*>) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        /**
         * Runs once, when the class is initialised. The two constant expressions are created and
         * then dropped, so only the side effects of building them take effect.
         */
        init {
            // Reading the validator forces its class to be initialised
            ValidatorHolder.validator
            Expression.constant(5L)
            Expression.constant(10L)
        }
    }

    override fun writeToJSON(): JSONObject {
        val component = builtInParserComponent
        // The cast throws ClassCastException if the x7 slot holds a different serializer type.
        val parser = (component.x7.value as FieldPairTemplateSerializer)
        return parser.serialize(builtInParsingContext, this)
    }
}
