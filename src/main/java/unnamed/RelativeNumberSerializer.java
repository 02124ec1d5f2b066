/*
 * Converts relative-number templates to and from JSON. The JSON has a "type" of "relative" and a
 * "value" field that may hold a double or an expression.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelativeNumberSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject toJson(ParsingContext context, RelativeNumberTemplate value) {
        // The "type" discriminator is written first, and the "value" expression field is then
        // added to the same object.
        JSONObject json = TemplateJson.withType(context, "type", "relative");
        JsonFieldParser.writeExpressionField(context, json, "value", value.value);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        RelativeNumberTemplate value = (RelativeNumberTemplate) template;
        JSONObject json = (JSONObject) data;
        // The caller's override flag is read before restrictPropertyOverride derives the context
        // used for reading, and both are passed to the field reader.
        boolean propertyOverride = context.getAllowPropertyOverride();
        // When a parent template is given, its value is passed in for the reader to use, so an
        // override can build on an inherited template. NUMBER_TO_DOUBLE converts any numeric JSON
        // value to a double.
        return new RelativeNumberTemplate(JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context), json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, propertyOverride, value != null ? value.value : null, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext context, Object data) {
        // The data must be a RelativeNumberTemplate, or the cast throws.
        return toJson(context, (RelativeNumberTemplate) data);
    }
}
