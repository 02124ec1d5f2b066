/*
 * Holds five untyped template fields and serializes itself to JSON. It does this by handing
 * itself, with the built-in parsing context, to the ShadowTemplateSerializer found in the built-in
 * parser component.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

public class ShadowTemplate(
    @JvmField val first: Field<*>,
    @JvmField val second: Field<*>,
    @JvmField val third: Field<*>,
    @JvmField val fourth: Field<*>,
    @JvmField val fifth: Field<*>
) :
        JSONSerializable,
        JsonTemplate {

    override fun writeToJSON(): JSONObject {
        val componentV6 = builtInParserComponent
        // The unchecked cast throws ClassCastException if the v6 slot holds any other type.
        val value = componentV6.v6.value as ShadowTemplateSerializer
        return value.serialize(
            builtInParsingContext,
            this
        )
    }

    private companion object {
        val DEFAULT_FIVE = Expression.constant(5L)
        val DEFAULT_TEN = Expression.constant(10L)
        val SECOND_DEFAULT_TEN = Expression.constant(10L)
    }
}
