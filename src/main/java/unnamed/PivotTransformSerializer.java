/*
 * Converts pivot transforms between JSON and objects. deserialize reads pivot_x and pivot_y with
 * the parent component's pivot parser, filling missing ones from PivotDefaults, and reads rotation
 * as an optional double expression. serialize writes the same three keys back through toJson.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PivotTransformSerializer implements Serializer, Deserializer {
    public final ParserComponent parent;

    public PivotTransformSerializer(ParserComponent component) {
        this.parent = component;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) throws JSONException {
        // data must be a JSONObject; any other type fails with ClassCastException.
        JSONObject json = (JSONObject) data;
        PivotValue pivotX = (PivotValue) JsonPropertyParser.readOptional(parsingContext, json, "pivot_x", this.parent.pivotParser);
        if (pivotX == null) {
            pivotX = PivotDefaults.pivotX;
        }
        PivotValue pivotY = (PivotValue) JsonPropertyParser.readOptional(parsingContext, json, "pivot_y", this.parent.pivotParser);
        if (pivotY == null) {
            pivotY = PivotDefaults.pivotY;
        }
        // Unlike the pivots, rotation gets no default here. Numeric JSON values are converted to
        // double.
        return new PivotTransform(pivotX, pivotY, JsonExpressionParser.readOptionalExpression(parsingContext, json, "rotation", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object data) {
        return toJson(parsingContext, (PivotTransform) data);
    }

    public final JSONObject toJson(ParsingContext parsingContext, PivotTransform transform) {
        JSONObject json = new JSONObject();
        PivotValue pivotX = transform.pivotX;
        // Both pivots are written with the same parser that deserialize reads them with, so a
        // round trip keeps both keys in one format.
        LazyValue parser = this.parent.pivotParser;
        JsonPropertyParser.write(parsingContext, json, "pivot_x", pivotX, parser);
        JsonPropertyParser.write(parsingContext, json, "pivot_y", transform.pivotY, parser);
        JsonExpressionParser.writeExpression(parsingContext, json, "rotation", transform.rotation);
        return json;
    }
}
