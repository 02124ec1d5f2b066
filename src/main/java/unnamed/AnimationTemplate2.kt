/*
 * Holds an animation template whose properties each sit in a nullable Field, so a property can be
 * absent altogether. It writes itself back to JSON through the built-in parser component's k2
 * serializer, using the built-in parsing context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * Translation, pivot, repeatCount and visibility wrap nullable values, so such a Field can be
 * present and still carry null.
 */
class AnimationTemplate2(
    val alpha: Field<Expression<Double>>?,
    val duration: Field<Expression<Long>>?,
    val interpolator: Field<Expression<AnimationInterpolator>>?,
    val startDelay: Field<Expression<Long>>?,
    val scale: Field<Expression<Double>>?,
    val rotation: Field<Expression<Double>>?,
    val translation: Field<List<TranslationTemplate>?>?,
    val pivotX: Field<PivotTemplate?>?,
    val pivotY: Field<PivotTemplate?>?,
    val repeatCount: Field<Expression<Long>?>?,
    val visibility: Field<Expression<AnimationDirection>?>?
): JSONSerializable, JsonTemplate {
    private companion object {
        val DIRECTION_DEFAULT_VALUE: Expression<AnimationDirection> = Expression.constant(AnimationDirection.NORMAL)
        val INTERPOLATOR_DEFAULT_VALUE: Expression<AnimationInterpolator> = Expression.constant(AnimationInterpolator.LINEAR)
        val START_DELAY_DEFAULT_VALUE: Expression<Long> = Expression.constant(1L)
        val REPEAT_COUNT_DEFAULT_VALUE = Expression.constant(0L)
    }

    /**
     * Serialization is fully delegated: k2 is read through its value property on each call and is
     * passed this template.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.k2.value.serialize(builtInParsingContext, this)
}
