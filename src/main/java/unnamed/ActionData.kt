/*
 * Holds one action's expressions and plain values and exposes them through the ActionTemplate
 * getters. It supports comparison by evaluated value and serializes itself through the built-in
 * parser component. hash() sums the fields' hashes once and caches the result. Comparison needs an
 * ExpressionResolver for each side, because the expressions are evaluated rather than compared as
 * objects.
 */
package unnamed

import android.net.Uri
import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ActionData(
    private val menu: AbstractAction?,
    private val action: ActionTransition?,
    private val enabled: Expression<Boolean>,
    private val repeatCount: Expression<String>,
    private val delay: Expression<Long>,
    private val fallbackUrl: Expression<Uri>?,
    private val url: Expression<Uri>?,
    private val durationMs: Expression<Long>,
    private val intervalMs: Expression<Long>,
    private val label: String?,
    private val payload: JSONObject?
) : JSONSerializable, Hashable, ActionTemplate {

    override fun getAction(): AbstractAction? = menu

    override fun getTitle(): Expression<String> = repeatCount

    override fun getTransition(): ActionTransition? = action

    override fun getType(): String? = label

    override fun getUrl(): Expression<Uri>? = url

    override fun getLifetime(): Expression<Long> = delay

    override fun getPayload(): JSONObject? = payload

    override fun isEnabled(): Expression<Boolean> = enabled

    /**
     * Evaluates each expression against its own side's resolver, so two instances built from
     * different Expression objects match when their values match. Nested action and menu delegate
     * to their own isEquivalent, and a null there matches only null. payload and label use plain
     * equality.
     */
    fun isEquivalent(other: ActionData?, thisResolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        return other != null &&
                (if (action != null) action.isEquivalent(other.action, thisResolver, otherResolver) else other.action == null) &&
                enabled.evaluate(thisResolver) == other.enabled.evaluate(otherResolver) &&
                repeatCount.evaluate(thisResolver) == other.repeatCount.evaluate(otherResolver) &&
                delay.evaluate(thisResolver) == other.delay.evaluate(otherResolver) &&
                payload == other.payload &&
                fallbackUrl?.evaluate(thisResolver) == other.fallbackUrl?.evaluate(otherResolver) &&
                label == other.label &&
                (if (menu != null) menu.isEquivalent(other.menu, thisResolver, otherResolver) else other.menu == null) &&
                url?.evaluate(thisResolver) == other.url?.evaluate(otherResolver) && durationMs.evaluate(thisResolver) == other.durationMs.evaluate(otherResolver) && intervalMs.evaluate(
            thisResolver
        ) == other.intervalMs.evaluate(otherResolver)
    }

    /**
     * Delegates the whole conversion to the shared built-in serializer with the built-in parsing
     * context, passing this instance.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.t9.value.serialize(builtInParsingContext, this)
    }

    // Cached result of hash()
    private var _hash: Int? = null
    override fun hash(): Int {
        _hash?.let { return it }

        // Starts from the class hash and adds each field's hash, with 0 for a null field. Addition
        // wraps on overflow and ignores field order. The expressions contribute their object
        // hashCode, not their evaluated values.
        var result = ActionData::class.hashCode()
        result += action?.hash() ?: 0
        result += enabled.hashCode()
        result += repeatCount.hashCode()
        result += delay.hashCode()
        result += payload?.hashCode() ?: 0
        result += fallbackUrl?.hashCode() ?: 0
        result += label?.hashCode() ?: 0
        result += menu?.hash() ?: 0
        result += url?.hashCode() ?: 0
        result += durationMs.hashCode()
        result += intervalMs.hashCode()
        _hash = result
        return result
    }

    internal companion object {
        private val TRUE_VALUE: Expression<Boolean> = Expression.constant(true)
        private val DEFAULT_DELAY: Expression<Long> = Expression.constant(1L)
        private val DEFAULT_INTERVAL: Expression<Long> = Expression.constant(800L)
        private val DEFAULT_LIMIT: Expression<Long> = Expression.constant(50L)
    }
}
