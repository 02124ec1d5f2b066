/*
 * Template holding height and width expression fields, which serializes itself into a JSON object
 * typed "resolution".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ResolutionTemplate implements JSONSerializable, JsonTemplate {
    public final Field heightField;
    public final Field widthField;

    public ResolutionTemplate(
            Field heightField,
            Field widthField
    ) {
        this.heightField = heightField;
        this.widthField = widthField;
    }

    @Override
    public final JSONObject writeToJSON() {
        ResolutionTemplateParser parser = (ResolutionTemplateParser) BuiltInParserKt.getBuiltInParserComponent().o9.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        JSONObject json = new JSONObject();
        // Keys are written in the order height, type, width; type is always the literal
        // "resolution", and both fields go through the expression-field writer with the built-in
        // parsing context.
        JsonFieldParser.writeExpressionField(context, json, "height", heightField);
        JsonPropertyParser.write(context, json, "type", "resolution");
        JsonFieldParser.writeExpressionField(context, json, "width", widthField);
        return json;
    }
}
