/*
 * Converts rotation templates to and from JSON objects with pivot_x, pivot_y and rotation fields.
 * Both pivots go through the pivot parser held by the injected component, while rotation is an
 * expression field read as a double. serialize casts its argument and delegates to toJson.
 * deserialize builds a new template, using the fields of a given parent template as fallbacks.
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

public final class PivotTransformSerializer2 implements Serializer, TemplateDeserializer {
    public final ParserComponent component;

    public PivotTransformSerializer2(ParserComponent component) {
        this.component = component;
    }

    public final JSONObject toJson(ParsingContext parsingContext, RotationTemplate template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(parsingContext, json, "pivot_x", template.pivotX, this.component.pivotParser);
        JsonFieldParser.writeField(parsingContext, json, "pivot_y", template.pivotY, this.component.pivotParser);
        JsonFieldParser.writeExpressionField(parsingContext, json, "rotation", template.rotation);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object object) {
        return this.toJson(parsingContext, (RotationTemplate) object);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object object) throws JSONException {
        RotationTemplate template = (RotationTemplate) entityTemplate;
        JSONObject json = (JSONObject) object;
        // The override flag is read from the incoming context before the restricted context is
        // derived. Each read therefore gets the caller's own setting, while the context handed to
        // the readers is the restricted one.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // A null template supplies no fallback for any field; NUMBER_TO_DOUBLE is the converter
        // applied to rotation values.
        return new RotationTemplate(JsonFieldParser.readOptionalField(restrictedContext, json, "pivot_x", allowPropertyOverride, template != null ? template.pivotX : null, this.component.pivotParser), JsonFieldParser.readOptionalField(restrictedContext, json, "pivot_y", allowPropertyOverride, template != null ? template.pivotY : null, this.component.pivotParser), JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "rotation", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, template != null ? template.rotation : null, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }
}
