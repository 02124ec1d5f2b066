/*
 * Serializes a kotlinx JsonObject as a map of string keys to JSON elements. Both directions are
 * delegated to a MapValueSerializer built from the text and element serializers, and decoded maps
 * are wrapped in a new JsonObject.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectSerializer implements KSerializer {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final ObjectDescriptor descriptor = ObjectDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoder check runs before anything is read, so a decoder of the wrong kind fails
        // before any input is consumed.
        ObjectUtils.checkDecoder(decoder);
        TextSerializer key = TextSerializer.INSTANCE;
        ElementSerializer value = ElementSerializer.INSTANCE;
        // The map is decoded key by key with TextSerializer and value by value with
        // ElementSerializer. Only then is it wrapped, so a partial map never reaches the
        // JsonObject.
        return new JsonObject((Map) new MapValueSerializer(key, value, 1).deserialize(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonObject value = (JsonObject) obj;
        // getClass throws a NullPointerException on a null value before the encoder is checked.
        value.getClass();
        ObjectUtils.checkEncoder(encoder);
        TextSerializer key = TextSerializer.INSTANCE;
        ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
        // The JsonObject is passed straight to the map serializer, so its entries are written in
        // the same key and value form that deserialize reads back.
        new MapValueSerializer(key, elementSerializer, 1).serialize(encoder, value);
    }
}
