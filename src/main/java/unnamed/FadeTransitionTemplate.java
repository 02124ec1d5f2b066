/*
 * Template form of a fade transition. It holds five unresolved fields, alpha, duration,
 * interpolator, start delay and type, and serializes itself through the built-in
 * FadeTransitionTemplateParser.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FadeTransitionTemplate implements JSONSerializable, JsonTemplate {
    public final Field alphaField;
    public final Field durationField;
    public final Field interpolatorField;
    public final Field startDelayField;
    public final Field typeField;

    /**
     * Fields arrive by position in the order alpha, duration, interpolator, start delay, type.
     */
    public FadeTransitionTemplate(Field field, Field field2, Field field3, Field field4, Field field5) {
        this.alphaField = field;
        this.durationField = field2;
        this.interpolatorField = field3;
        this.startDelayField = field4;
        this.typeField = field5;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Uses the built-in parsing context, not a caller-supplied one.
        return ((FadeTransitionTemplateParser) BuiltInParserKt.getBuiltInParserComponent().Y9.getValue()).toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
