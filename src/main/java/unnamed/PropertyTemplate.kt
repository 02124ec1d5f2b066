/*
 * Holds a property's name, value and type as expression fields. It serializes itself to JSON by
 * handing this template to the PropertyParser taken from the built-in parser component.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class PropertyTemplate(
    public val nameField: Field<Expression<String>>,
    public val valueField: Field<Expression<String>?>,
    public val typeField: Field<Expression<PropertyType>?>
) : JSONSerializable, JsonTemplate<Property> {

    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().T0.value as PropertyParser).serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        /**
         * Constant POST type expression, kept as the default for typeField.
         */
        val TYPE_DEFAULT_VALUE: Expression<PropertyType> = Expression.constant(PropertyType.POST)
    }
}
