/*
 * Turns a parsed entry template plus its JSON data into a concrete entry by branching on the
 * template's subtype. Nested templates go to the component's nested resolver and come back wrapped
 * in NestedEntry. Value templates have their "value" expression resolved and wrapped in
 * ValueEntity and ValueEntry. The component is held only so the two resolvers can be fetched from
 * it on each call.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {
    public final ParserComponent provider;

    public DivTemplateResolver(ParserComponent component) {
        this.provider = component;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // Callers must pass an EntryTemplate and a JSONObject, otherwise these casts throw
        // ClassCastException.
        return parseEntity(context, (EntryTemplate) template, (JSONObject) data);
    }

    public Entry parseEntity(ParsingContext context, EntryTemplate tmpl, JSONObject data) throws JSONException {
        if (tmpl instanceof NestedEntryTemplate) {
            NestedTemplateResolver parser = (NestedTemplateResolver) this.provider.nestedTemplateResolver.getValue();
            NestedTemplate template = ((NestedEntryTemplate) tmpl).template;
            parser.getClass();
            NestedValue result = NestedTemplateResolver.resolve(context, template, data);
            return new NestedEntry(result);
        }
        if (tmpl instanceof ValueEntryTemplate) {
            ValueTemplateResolver parser2 = (ValueTemplateResolver) this.provider.valueTemplateResolver.getValue();
            ValueTemplate template2 = ((ValueEntryTemplate) tmpl).template;
            parser2.getClass();
            // Resolves the expression from the template's value field and the data under the
            // "value" key, applying the type helper and the validator.
            Expression baseExpression = JsonFieldResolver.resolveExpression(context, template2.value, data, "value", ShapeTypeHelpers.SHAPE_TYPE_HELPER, StringValidators.VALUE_VALIDATOR);
            ValueEntity value = new ValueEntity(baseExpression);
            return new ValueEntry(value);
        }
        // Any other template subtype is unexpected and goes to noWhenBranchMatched.
        UnknownStateHandler.noWhenBranchMatched();
        // Reached only if the call above returns; the caller then gets null instead of an entry.
        return null;
    }
}
