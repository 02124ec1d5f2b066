/*
 * Reads and writes the template of an aspect ratio entity, whose only field is "ratio" under that
 * JSON key. deserialize builds a new AspectRatioTemplate from the JSON, using the parent
 * template's ratio as the parent value, and serialize writes the field back under the same key, so
 * the two round-trip that field.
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

public final class RatioTemplateSerializer implements Serializer, TemplateDeserializer {

    /**
     * Reads "ratio" as a plain number or an expression, converts numbers with NUMBER_TO_DOUBLE and
     * checks them with RATIO_VALIDATOR; the parent's ratio is null when no parent template is
     * given.
     */
    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object jsonObject)
            throws JSONException {

        AspectRatioTemplate valueTemplate = (AspectRatioTemplate) entityTemplate;
        JSONObject rawContent = (JSONObject) jsonObject;

        return new AspectRatioTemplate(
                JsonFieldParser.readFieldWithExpression(
                        ParsingContextKt.restrictPropertyOverride(parsingContext),
                        rawContent,
                        "ratio",
                        TypeHelpersKt.TYPE_HELPER_DOUBLE,
                        parsingContext.getAllowPropertyOverride(),
                        valueTemplate != null ? valueTemplate.ratio : null,
                        ParsingConvertersKt.NUMBER_TO_DOUBLE,
                        AspectRatioConstants.RATIO_VALIDATOR
                )
        );
    }


    /**
     * Writes the ratio field, value or expression, under "ratio" into a new JSON object.
     */
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        AspectRatioTemplate t = (AspectRatioTemplate) value;
        JSONObject jsonObject = new JSONObject();
        JsonFieldParser.writeExpressionField(context, jsonObject, "ratio", t.ratio);
        return jsonObject;
    }
}
