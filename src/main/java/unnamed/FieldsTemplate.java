/*
 * Holds three template fields and serializes itself to JSON through a serializer from the built-in
 * parser component, called with the built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldsTemplate implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public FieldsTemplate(Field firstField, Field secondField, Field thirdField) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The value read from H0 is cast to ActionTemplate3Serializer; any other type there throws
        // ClassCastException.
        return ((ActionTemplate3Serializer) BuiltInParserKt.getBuiltInParserComponent().H0.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
