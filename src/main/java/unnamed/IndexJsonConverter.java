/*
 * Converts between IndexValue and JSON: reading takes the "value" field as an integer expression,
 * and writing produces an object tagged with type "index" that holds the same field. The untyped
 * interface overrides cast their arguments and call the two static methods, so a wrong argument
 * type fails with ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexJsonConverter implements Serializer, Deserializer {
    public static IndexValue deserialize(ParsingContext context, JSONObject data) throws JSONException {
        // Numeric input is converted by NUMBER_TO_INT and checked by
        // Preconditions2.DEFAULT_VALIDATOR before it is wrapped.
        return new IndexValue(JsonExpressionParser.readExpression(context, data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, Preconditions2.DEFAULT_VALIDATOR));
    }

    public static JSONObject serialize(ParsingContext context, IndexValue value) {
        // The type tag is written first, then the expression under the same "value" key that the
        // reader expects.
        JSONObject json = JsonTypeWriter.createWithType(context, "type", "index");
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return deserialize(context, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (IndexValue) value);
    }
}
