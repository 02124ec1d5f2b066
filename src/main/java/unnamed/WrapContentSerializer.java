/*
 * Serializes a wrap-content size as a JSON object holding only type set to wrap_content; the class
 * has no fields, so every call writes the same output through the built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class WrapContentSerializer implements JSONSerializable, JsonTemplate {
    @Override
    public final org.json.JSONObject writeToJSON() {
        WrapContentTemplateParser divSizeJsonTemplateParser = (WrapContentTemplateParser) BuiltInParserKt.getBuiltInParserComponent().i5.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // The getClass call throws NullPointerException if the parser obtained from the component
        // is null, before anything is written.
        divSizeJsonTemplateParser.getClass();
        JSONObject jsonObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "wrap_content");
        return jsonObject;
    }
}
