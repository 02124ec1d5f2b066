/*
 * Maps the non-modal action to and from JSON. Reading ignores the object's fields and returns a
 * new NonModalAction; writing emits only a type entry of "non_modal".
 */
package unnamed;

import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class NonModalSerializer implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        return new NonModalAction();
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        NonModalAction nonModalAction = (NonModalAction) obj;
        return JsonHelper.put(parsingContext, "type", "non_modal");
    }
}
