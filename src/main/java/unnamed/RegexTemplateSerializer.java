/*
 * Converts regex templates to and from JSON. Serialization writes the pattern expression and a
 * fixed "regex" type tag. Deserialization reads only the pattern, falling back to the given
 * template's pattern. The override flag is taken from the incoming context before a restricted
 * context is derived for the field read.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegexTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject toJson(ParsingContext context, RegexTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "pattern", value.pattern);
        JsonPropertyParser.write(context, json, "type", "regex");
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) throws JSONException {
        RegexTemplate value = (RegexTemplate) template;
        JSONObject json = (JSONObject) obj;
        // The flag must come from the original context, because context2 has property override
        // restricted and is the one the field read uses.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext context2 = ParsingContextKt.restrictPropertyOverride(context);
        // With a null template there is no fallback, so null is passed as the parent pattern. The
        // "type" tag written by toJson is not read back here.
        return new RegexTemplate(JsonFieldParser.readFieldWithExpression(context2, json, "pattern",
                TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, value != null ? value.pattern : null));
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        // obj must be a RegexTemplate, or the cast throws ClassCastException.
        return toJson(context, (RegexTemplate) obj);
    }
}
