/*
 * Resolves a URI value entity from its JSON template: the template's value field and the JSON
 * object are resolved as the "value" expression with the URI type helper and converter, then
 * wrapped in a UriValue.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class UriValueResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        UriValueTemplate jsonTemplate = (UriValueTemplate) parent;
        JSONObject jsonData = (JSONObject) data;
        // Throws ClassCastException if the template or data have other types; a JSONException from
        // resolution propagates to the caller unchanged.
        return new UriValue(JsonFieldResolver.resolveExpression(context, jsonTemplate.value, jsonData, "value", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI));
    }
}
