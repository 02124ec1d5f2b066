/*
 * Resolves a unit value template against JSON data into a UnitValue made of a unit and an integer
 * value.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnitValueResolver implements TemplateResolver {
    public static UnitValue parseUnitValue(ParsingContext context, UnitValueTemplate template, JSONObject data) throws JSONException {
        Expression defaultUnit;
        Expression unit;
        // The default unit is assigned while the arguments are evaluated, before the resolver
        // runs, so the fallback is set when the optional unit resolves to null. The value is
        // required and converted with NUMBER_TO_INT.
        return new UnitValue((unit = JsonFieldResolver.resolveOptionalExpression(context, template.unit, data, "unit", UnitValueDefaults.TYPE_HELPER_UNIT, ValueConverters.UNIT_FROM_STRING, defaultUnit = UnitValueDefaults.UNIT_DEFAULT_VALUE)) != null ? unit : defaultUnit, JsonFieldResolver.resolveExpression(context, template.value, data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT));
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The caller must pass a UnitValueTemplate and a JSONObject; anything else fails the
        // casts.
        return parseUnitValue(parsingContext, (UnitValueTemplate) entityTemplate, (JSONObject) obj);
    }
}
