/*
 * Converts count values to and from JSON using the type field as a discriminator. The types
 * infinity and fixed are handled directly in both directions. Any other type string is looked up
 * as a template and passed to the count template resolver. Serialization covers only the
 * InfinityCount and FixedCount subclasses.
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

public final class ValueSpecJsonConverter implements Serializer, Deserializer {

    public final ParserComponent providers;

    public ValueSpecJsonConverter(ParserComponent divSerializationProviders) {
        this.providers = divSerializationProviders;
    }

    public final JSONObject serializeValue(ParsingContext parsingContext, CountValue countValue) {
        ParserComponent component = this.providers;

        if (countValue instanceof InfinityCount) {
            // getValue is called on the lazily provided parser, but its result is discarded. The
            // JSON is written here with only the type key.
            component.infinityCountParser.getValue();
            JSONObject jsonObject = new JSONObject();
            JsonPropertyParser.write(parsingContext, jsonObject, "type", "infinity");
            return jsonObject;
        }

        if (countValue instanceof FixedCount) {
            component.fixedCountParser.getValue();
            // A fixed count is serialized from its wrapped value alone by the static
            // FixedCountParser.serialize.
            return FixedCountParser.serialize(parsingContext, ((FixedCount) countValue).value);
        }

        // Any other CountValue subclass ends here. The null return follows the no-branch-matched
        // call.
        BranchErrors.noWhenBranchMatched();
        return null;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {

        String type = JsonPropertyParser.readString(parsingContext, (JSONObject) obj, "type");
        ParserComponent component = this.providers;

        // Example: {"type":"infinity"} gives an InfinityCount with fresh data, while
        // {"type":"fixed", ...} is handed whole to FixedCountParser.deserialize.
        if (Checks.areEqual(type, "infinity")) {
            component.infinityCountParser.getValue();
            return new InfinityCount(new InfinityCountData());
        }

        if (Checks.areEqual(type, "fixed")) {
            component.fixedCountParser.getValue();
            return new FixedCount(FixedCountParser.deserialize(parsingContext, (JSONObject) obj));
        }

        // getOrThrow fails when no template is registered under type. A registered template that
        // is not a CountTemplate leads to the type mismatch thrown below.
        EntityTemplate orThrow = parsingContext.getTemplates().getOrThrow(type, (JSONObject) obj);

        CountTemplate typedTemplate = null;
        if (orThrow instanceof CountTemplate) {
            typedTemplate = (CountTemplate) orThrow;
        }

        if (typedTemplate != null) {
            return ((CountTemplateResolver) component.countTemplateResolver.getValue()).resolve(parsingContext, typedTemplate, (JSONObject) obj);
        }

        throw ParsingExceptionKt.typeMismatch((JSONObject) obj, "type", type);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // The argument is cast to CountValue, so any other object fails with ClassCastException
        // before serialization starts.
        return serializeValue(parsingContext, (CountValue) obj);
    }
}
