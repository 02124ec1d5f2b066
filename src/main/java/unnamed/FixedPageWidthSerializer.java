/*
 * Converts a neighbour page size between JSON and its model object, delegating the nested
 * neighbour_page_width value to the fixed size serializer held by the parser component. The typed
 * read and write methods do the work. The generic deserialize and serialize entry points only cast
 * their argument and call them, so passing anything other than a JSONObject or a NeighbourPageSize
 * throws ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class FixedPageWidthSerializer implements Serializer, Deserializer {
    public final ParserComponent template;

    public FixedPageWidthSerializer(ParserComponent template) {
        this.template = template;
    }

    public final NeighbourPageSize read(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        return new NeighbourPageSize((FixedSize) JsonPropertyParser.read(parsingContext, jSONObject, "neighbour_page_width", this.template.fixedSizeSerializer));
    }

    public final JSONObject write(ParsingContext parsingContext, NeighbourPageSize pageSize) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "neighbour_page_width", pageSize.neighbourPageWidth, this.template.fixedSizeSerializer);
        // Every output gets the type tag with the fixed value "fixed"; read does not look at it.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "fixed");
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object data) throws JSONException {
        return read(parsingContext, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return write(parsingContext, (NeighbourPageSize) value);
    }
}
