/*
 * Converts a focus-element template to and from JSON: writing emits the expression field
 * element_id plus type "focus_element", and reading parses element_id as a string field into a new
 * TemplateWrapper.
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

public final class FocusElementSerializer implements Serializer, TemplateDeserializer {

    public static JSONObject writeFocusElement(ParsingContext parsingContext, TemplateWrapper wrapper) {
        JSONObject obj = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, obj, "element_id", wrapper.field);
        JsonPropertyParser.write(parsingContext, obj, "type", "focus_element");
        return obj;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object json) throws JSONException {
        TemplateWrapper wrapper = (TemplateWrapper) template;
        JSONObject object = (JSONObject) json;
        // The override flag is read from the caller's context before restrictPropertyOverride
        // builds the context used for parsing, so the caller's setting still governs this field.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // A parent template's field is passed as the fallback; with no parent the fallback is
        // null.
        return new TemplateWrapper(JsonFieldParser.readFieldWithExpression(restrictedContext, object, "element_id", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, wrapper != null ? wrapper.field : null));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return writeFocusElement(parsingContext, (TemplateWrapper) value);
    }
}
