/*
 * Resolves a name-value template against a JSON object into a NameValue. The name field is
 * resolved as a plain value, and the value field as an expression typed as a JSON array. Each is
 * resolved from the template's field together with the JSON key of the same name.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class NameValueTemplateResolver implements TemplateResolver {

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {

        NameValueTemplate jsonTemplate = (NameValueTemplate) entityTemplate;

        String name = (String) JsonFieldResolver.resolve(
                        parsingContext,
                        jsonTemplate.name,
                        (JSONObject) obj,
                        "name");

        Expression value = JsonFieldResolver.resolveExpression(
                        parsingContext,
                        jsonTemplate.value,
                        (JSONObject) obj,
                        "value",
                        TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);

        // The NameValue constructor takes the value expression first and the name second.
        return new NameValue(value, name);
    }
}
