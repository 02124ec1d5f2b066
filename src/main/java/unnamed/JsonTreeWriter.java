/*
 * Builds a JSON object from elements that arrive alternately as key and value. Keys must be of
 * type d and are read with c(). Each value is stored under the last key in a LinkedHashMap, which
 * keeps insertion order, and build() wraps that map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class JsonTreeWriter extends StreamWriter {
    public String currentTag;
    public boolean expectingTag = true;

    public JsonTreeWriter(JsonDecoder jsonDecoder, Function1 function1, int i) {
        super(jsonDecoder, function1, i);
    }

    @Override
    public final kotlinx.serialization.json.b build() {
        return new kotlinx.serialization.json.c((LinkedHashMap) this.content);
    }

    @Override
    public final void putElement(String key, kotlinx.serialization.json.b element) {
        // expectingTag flips on each call, so calls must alternate key, value, key, value.
        if (this.expectingTag) {
            if (!(element instanceof kotlinx.serialization.json.d)) {
                if (element instanceof kotlinx.serialization.json.c) {
                    // A key of type c or a is rejected with a key-kind error that names the object
                    // or array descriptor.
                    throw JsonExceptions.keyKindException(ObjectDescriptorHolder.descriptor);
                }
                if (!(element instanceof kotlinx.serialization.json.a)) {
                    UnknownStateHandler.unreachable();
                    return;
                }
                throw JsonExceptions.keyKindException(ArrayDescriptorHolder.descriptor);
            }
            this.currentTag = ((kotlinx.serialization.json.d) element).c();
            this.expectingTag = false;
            return;
        }
        Map map = (LinkedHashMap) this.content;
        String tag = this.currentTag;
        if (tag == null) {
            ResultUtils.throwUninitialized("tag");
            throw null;
        }
        // A repeated key replaces the earlier value.
        map.put(tag, element);
        this.expectingTag = true;
    }
}
