/*
 * Converts shapes to and from JSON by their type. Serialization picks a parser by the shape's
 * class. Deserialization reads the type field, handles the two built-in names directly, and
 * otherwise looks up a template under that name. Parsers and the template resolver are fetched
 * from the module through getValue on each use.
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

public final class ShapeSerializer implements Serializer, Deserializer {
    public final ComponentModule module;

    public ShapeSerializer(ComponentModule module) {
        this.module = module;
    }

    public final JSONObject serializeShape(ParsingContext context, Shape value) {
        if (value instanceof RoundedRectangleShape) {
            return ((RoundedRectangleJsonParser) module.roundedRectangleParser.getValue()).serialize(context, ((RoundedRectangleShape) value).value);
        }
        if (value instanceof CircleShape) {
            return ((CircleJsonParser) module.circleParser.getValue()).serialize(context, ((CircleShape) value).value);
        }
        // Any other Shape class reaches the unreachable handler, and null is returned if that
        // handler returns.
        UnknownStateHandler.unreachable();
        return null;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object o) throws JSONException {
        JSONObject data = (JSONObject) o;
        String typeName = JsonPropertyParser.readString(context, data, "type");

        // Example: type "circle" yields a CircleShape wrapping the circle parser's result.
        if (ResultUtils.areEqual(typeName, "rounded_rectangle")) {
            return new RoundedRectangleShape(((RoundedRectangleJsonParser) this.module.roundedRectangleParser.getValue()).deserialize(context, data));
        }
        if (ResultUtils.areEqual(typeName, "circle")) {
            return new CircleShape(((CircleJsonParser) this.module.circleParser.getValue()).deserialize(context, data));
        }
        EntityTemplate orThrow = context.getTemplates().getOrThrow(typeName, data);
        // A template found under that name that is not a ShapeTemplate is treated as no template,
        // which ends in a type mismatch on "type".
        ShapeTemplate template = orThrow instanceof ShapeTemplate ? (ShapeTemplate) orThrow : null;
        if (template != null) {
            return ((ShapeTemplateResolver) this.module.shapeTemplateResolver.getValue()).resolve(context, template, data);
        }
        throw ParsingExceptionKt.typeMismatch(data, "type", typeName);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // Object entry point for the serializer interface; a value that is not a Shape fails the
        // cast.
        return this.serializeShape(context, (Shape) value);
    }
}
