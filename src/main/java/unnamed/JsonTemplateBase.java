/*
 * Gives templates a writeToJSON that looks up the template serializer from the built-in parser
 * component and writes this object with the built-in parsing context.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonTemplateBase implements JSONSerializable, JsonTemplate {
    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((TemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().E4.getValue()).write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
