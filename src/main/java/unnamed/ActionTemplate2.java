/*
 * Holds three template fields and turns itself into JSON by passing itself, with the built-in
 * parsing context, to a serializer taken from the built-in parser component.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class ActionTemplate2 implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public ActionTemplate2(Field field, Field field2, Field field3) {
        this.firstField = field;
        this.secondField = field2;
        this.thirdField = field3;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The value read from o1 is cast to ActionTemplate2Serializer; any other type there throws
        // ClassCastException.
        return ((ActionTemplate2Serializer) BuiltInParserKt.getBuiltInParserComponent().o1.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
