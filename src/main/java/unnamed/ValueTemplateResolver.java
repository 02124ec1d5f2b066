/*
 * Resolves a ValueTemplate into a StringValue by reading the value field as a string expression
 * from the given JSON object.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // Other template types, or data that is not a JSONObject, throw ClassCastException.
        ValueTemplate valueTemplate = (ValueTemplate) entityTemplate;
        return new StringValue(JsonFieldResolver.resolveExpression(parsingContext, valueTemplate.value, (JSONObject) obj, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }
}
