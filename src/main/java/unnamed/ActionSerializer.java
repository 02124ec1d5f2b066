/*
 * Converts change-transition values to and from JSON, choosing a concrete parser from the value's
 * subtype when writing and from the "type" string when reading. Both directions fetch their
 * parsers lazily from the shared ParserComponents, so a parser is obtained only when a value of
 * its kind is met. When reading, any other type string falls back to the named templates held by
 * the parsing context.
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

public final class ActionSerializer implements Serializer, Deserializer {

    private static final String TYPE_CHANGE_BOUNDS = "change_bounds";

    public final ParserComponents components;

    public ActionSerializer(ParserComponents components) {
        this.components = components;
    }

    /**
     * Unwraps the option's value field and hands it to the matching parser: a ChangeSetOption goes
     * to the set parser, a ChangeBoundsOption to the bounds parser.
     */
    public final JSONObject serializeAction(ParsingContext context, ChangeTransition value) {
        if (value instanceof ChangeSetOption) {
            return ((ChangeSetTransitionParser) components.changeSetTransitionParser.getValue()).serialize(context, ((ChangeSetOption) value).value);
        } else if (value instanceof ChangeBoundsOption) {
            return ((ChangeBoundsTransitionParser) components.changeBoundsTransitionParser.getValue()).serialize(context, ((ChangeBoundsOption) value).value);
        } else {
            BranchErrors.throwNoBranchMatched();
            return null;
        }
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeAction(context, (ChangeTransition) value);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object value) throws JSONException {
        JSONObject data = (JSONObject) value;
        String type = JsonPropertyParser.readString(context, data, "type");

        // The literal "set" and TYPE_CHANGE_BOUNDS select the built-in parsers, and each result is
        // rewrapped in its option class, so both directions use the same wrappers.
        if (ObjectChecks.areEqual(type, "set")) {
            ChangeSetTransition spec = ((ChangeSetTransitionParser) components.changeSetTransitionParser.getValue()).deserialize(context, data);
            return new ChangeSetOption(spec);
        } else if (ObjectChecks.areEqual(type, TYPE_CHANGE_BOUNDS)) {
            ChangeBoundsTransition spec = ((ChangeBoundsTransitionParser) components.changeBoundsTransitionParser.getValue()).deserialize(context, data);
            return new ChangeBoundsOption(spec);
        } else {
            // Any other type string is looked up as a template name through getOrThrow. A template
            // that is not a ChangeTransitionTemplate ends in the type mismatch error below.
            EntityTemplate template = context.getTemplates().getOrThrow(type, data);
            ChangeTransitionTemplate typedTemplate = template instanceof ChangeTransitionTemplate ? (ChangeTransitionTemplate) template : null;
            if (typedTemplate != null) {
                return ((ChangeTransitionTemplateResolver) components.changeTransitionTemplateResolver.getValue()).resolve(context, typedTemplate, data);
            }
            throw ParsingExceptionKt.typeMismatch(data, "type", type);
        }
    }

}
