/*
 * Converts size values to and from JSON based on the "type" field. "fixed" and "relative" are
 * handled by serializers held in the ParserComponent. Any other type string is looked up as a
 * template, and a SizeTemplate is resolved into an entity through the size template resolver. A
 * template of another kind gives a type-mismatch exception.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SizeSerializer implements Serializer, Deserializer {
    /**
     * Supplies the serializer and resolver instances through getValue.
     */
    public final ParserComponent provider;

    public SizeSerializer(ParserComponent component) {
        this.provider = component;
    }

    public final JSONObject serializeSize(ParsingContext context, SizeValue value) {
        if (value instanceof FixedSize) {
            ((FixedSizeSerializer) this.provider.fixedSizeSerializer.getValue()).getClass();
            // getValue is called and null-checked through getClass, but the conversion itself is
            // the static toJson.
            return FixedSizeSerializer.toJson(context, ((FixedSize) value).value);
        }
        if (!(value instanceof RelativeSize)) {
            // Any SizeValue that is neither fixed nor relative reaches this handler, and the
            // method returns null if the handler returns.
            UnknownStateHandler.unreachable();
            return null;
        }
        ((RelativeSizeSerializer) this.provider.relativeSizeSerializer.getValue()).getClass();
        return RelativeSizeSerializer.toJson(context, ((RelativeSize) value).value);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        String readString = JsonPropertyParser.readString(context, json, "type");
        if (ResultUtils.areEqual(readString, "fixed")) {
            ((FixedSizeSerializer) this.provider.fixedSizeSerializer.getValue()).getClass();
            return new FixedSize(FixedSizeSerializer.fromJson(context, json));
        }
        if (ResultUtils.areEqual(readString, "relative")) {
            ((RelativeSizeSerializer) this.provider.relativeSizeSerializer.getValue()).getClass();
            return new RelativeSize(RelativeSizeSerializer.fromJson(context, json));
        }
        // Type strings other than the two built-in ones are treated as template names in the
        // parsing context.
        EntityTemplate template = context.getTemplates().getOrThrow(readString, json);
        SizeTemplate sizeTemplate = template instanceof SizeTemplate ? (SizeTemplate) template : null;
        if (sizeTemplate != null) {
            return ((DivTemplateResolver) this.provider.sizeTemplateResolver.getValue()).parseEntity(context, sizeTemplate, json);
        }
        // Reached when the named template exists but is not a SizeTemplate.
        throw ParsingExceptionKt.typeMismatch(json, "type", readString);
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        // The cast throws ClassCastException for objects that are not a SizeValue.
        return serializeSize(context, (SizeValue) obj);
    }
}
