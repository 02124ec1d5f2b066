/*
 * A JSON-serialisable value with no fields that hashes and serialises identically for every
 * instance. hash computes the Kotlin class hash once and caches it in cachedHash, and writeToJSON
 * emits an object whose only property is type set to infinity.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class InfinityValue implements JSONSerializable, Hashable {
    public Integer cachedHash;

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The hash depends only on the class, so every instance returns the same number.
        int hashCode = ReflectionHolder.factory.getOrCreateKotlinClass(InfinityValue.class).hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        InfinityParser infinityParser = (InfinityParser) BuiltInParserKt.getBuiltInParserComponent().g4.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        infinityParser.getClass();
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(builtInParsingContext, json, "type", "infinity");
        return json;
    }
}
