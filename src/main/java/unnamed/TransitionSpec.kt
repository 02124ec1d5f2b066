/*
 * Holds the duration, interpolator and start delay expressions of an animated transition for the
 * DivKit framework. It computes a hash from the three expressions once and caches it, and
 * serializes itself to JSON through the shared transition parser taken from the built-in parser
 * component.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TransitionSpec(
    duration: Expression<Long>,
    interpolator: Expression<AnimationInterpolator>,
    startDelay: Expression<Long>
) : JSONSerializable, Hashable {

    @JvmField
    val duration: Expression<Long>

    @JvmField
    val interpolator: Expression<AnimationInterpolator>

    @JvmField
    val startDelay: Expression<Long>

    /**
     * Null until hash is first called, then holds the computed value.
     */
    @JvmField
    var hashCache: Int? = null

    companion object {
        // Default values of the three expressions.
        private val DURATION_DEFAULT_VALUE: Expression<Long> = Expression.constant(200L)

        private val INTERPOLATOR_DEFAULT_VALUE: Expression<AnimationInterpolator> =
            Expression.constant(AnimationInterpolator.EASE_IN_OUT)

        private val START_DELAY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
    }

    init {
        this.duration = duration
        this.interpolator = interpolator
        this.startDelay = startDelay
    }

    /**
     * Computes the hash once and returns the cached copy on later calls; all three expression
     * fields are vals, so they cannot change after caching.
     */
    override fun hash(): Int {
        val num = this.hashCache
        if (num != null) {
            return num
        }
        // Adds the class hash to the hashCode of each expression; the sum can overflow and wrap
        // like any Int addition.
        val hash = TransitionSpec::class.hashCode() + this.duration.hashCode() + this.interpolator.hashCode() + this.startDelay.hashCode()
        this.hashCache = hash
        return hash
    }

    /**
     * Delegates to the lazily created parser in the built-in component, using the shared built-in
     * parsing context.
     */
    override fun writeToJSON(): JSONObject {
        val parser = builtInParserComponent.O1.value as TransitionSpecJsonParser
        return parser.serialize(builtInParsingContext, this)
    }
}
