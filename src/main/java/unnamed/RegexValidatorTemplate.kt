/*
 * Template form of RegexValidator, where each property is wrapped in a Field. writeToJSON does not
 * write the fields itself. It fetches the serializer held in the built-in parser component's Q4
 * slot and passes it the built-in parsing context along with this template.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class RegexValidatorTemplate(
    keyField: Field<Expression<String>>,
    placeholderField: Field<Expression<String>>,
    regexField: Field<Expression<String>?>
) : JSONSerializable, JsonTemplate<RegexValidator> {
    val keyField = keyField

    val placeholderField = placeholderField

    val regexField = regexField

    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().Q4.value as RegexValidatorTemplateJsonParser)
            .serialize(getBuiltInParsingContext(), this)
    }

    companion object {
        val defaultValue: Expression<Long> = Expression.constant(0L)
    }
}
