/*
 * Converts fade transitions between JSON and FadeTransition objects. fromJson reads four optional
 * expression fields, alpha, duration, interpolator and start_delay, each with a converter and a
 * default from FadeTransitionDefaults. toJson writes those four back and adds a type of fade.
 * deserialize and serialize adapt the two static methods to the generic Deserializer and
 * Serializer interfaces by casting.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class FadeJsonParser implements Serializer, Deserializer {
    public static FadeTransition fromJson(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        Function1 function1 = ParsingConvertersKt.NUMBER_TO_DOUBLE;
        Expression expression = FadeTransitionDefaults.ALPHA_DEFAULT;
        TypeHelper typeHelper = TypeHelpersKt.TYPE_HELPER_DOUBLE;
        // Numbers become doubles checked by ALPHA_VALIDATOR; the default goes to the parser and is
        // also kept as the fallback when the parser returns null.
        Expression readOptionalExpression = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "alpha", typeHelper, function1, FadeTransitionDefaults.ALPHA_VALIDATOR, expression);
        if (readOptionalExpression != null) {
            expression = readOptionalExpression;
        }
        Function1 function12 = ParsingConvertersKt.NUMBER_TO_INT;
        Expression expression2 = FadeTransitionDefaults.DURATION_DEFAULT;
        TypeHelper typeHelper2 = TypeHelpersKt.TYPE_HELPER_INT;
        // Duration and start_delay share the int converter and type helper, but each has its own
        // validator and default.
        Expression readOptionalExpression2 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "duration", typeHelper2, function12, FadeTransitionDefaults.DURATION_VALIDATOR, expression2);
        if (readOptionalExpression2 != null) {
            expression2 = readOptionalExpression2;
        }
        Expression expression3 = FadeTransitionDefaults.INTERPOLATOR_DEFAULT;
        // Interpolator is read as a string through fromStringConverter with its own type helper,
        // and no validator is passed.
        Expression readOptionalExpression3 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "interpolator", FadeTransitionDefaults.INTERPOLATOR_TYPE_HELPER, InterpolatorConverters.fromStringConverter, expression3);
        if (readOptionalExpression3 != null) {
            expression3 = readOptionalExpression3;
        }
        Expression expression4 = FadeTransitionDefaults.START_DELAY_DEFAULT;
        Expression readOptionalExpression4 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "start_delay", typeHelper2, function12, FadeTransitionDefaults.START_DELAY_VALIDATOR, expression4);
        if (readOptionalExpression4 != null) {
            expression4 = readOptionalExpression4;
        }
        // Constructor order is alpha, duration, interpolator, start delay.
        return new FadeTransition(expression, expression2, expression3, expression4);
    }

    public static JSONObject toJson(ParsingContext parsingContext, FadeTransition fadeTransition) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "alpha", fadeTransition.alpha);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "duration", fadeTransition.duration);
        // Only interpolator passes a converter back to its string form; the other fields use the
        // overload without one.
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "interpolator", fadeTransition.interpolator, InterpolatorConverters.toStringConverter);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "start_delay", fadeTransition.startDelay);
        // type is written last so the output carries the fade tag, though fromJson never reads it.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "fade");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // Input that is not a JSONObject throws ClassCastException.
        return fromJson(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // Input that is not a FadeTransition throws ClassCastException.
        return toJson(parsingContext, (FadeTransition) obj);
    }
}
