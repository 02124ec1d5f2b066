/*
 * Turns a boolean template and its JSON into a BooleanEntity by resolving the "value" field, which
 * may be a literal or an expression.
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

public final class BooleanResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // The casts assume the caller passes a BooleanTemplate and a JSONObject; any other type
        // fails here with a ClassCastException.
        BooleanTemplate value = (BooleanTemplate) template;
        JSONObject json = (JSONObject) data;
        // The boolean type helper and the ANY_TO_BOOLEAN converter decide which raw JSON values
        // are accepted and how they become booleans.
        return new BooleanEntity(JsonFieldResolver.resolveExpression(context, value.value, json, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }
}
