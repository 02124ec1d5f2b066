/*
 * Holds one URL-bearing action whose fields are mostly Expressions, which stay unresolved until
 * isEqualTo is called. hash sums the field hashes once and caches the total. isEqualTo evaluates
 * each expression against one resolver per side, so two instances built from different expressions
 * can still be equal when they resolve to the same values. The JSON form comes from the shared
 * built-in parser component rather than from code here.
 */
package unnamed

import android.net.Uri

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class UrlActionEntity(
    override val action: TypedAction?,
    override val transition: ActionTransition?,
    val duration: Expression<Long>,
    override val isEnabled: Expression<Boolean>,
    override val title: Expression<String>,
    override val lifetime: Expression<Long>,
    val referer: Expression<Uri>?,
    override val url: Expression<Uri>?,
    val threshold: Expression<Long>,
    override val logId: String?,
    override val payload: JSONObject?
) : JSONSerializable, Hashable, TrackedAction {

    /**
     * Stays null until the first hash call and then holds the result that later calls return
     * without recomputing.
     */
    private var hashCache: Int? = null

    override fun hash(): Int {
        hashCache?.let {
            return it
        }

        // The parts are added, so their order does not matter and Int overflow just wraps. A
        // missing nullable field adds 0. Expressions contribute hashCode, while transition and
        // action contribute their own hash.
        return (UrlActionEntity::class.hashCode() +
                duration.hashCode() +
                (transition?.hash() ?: 0) +
                isEnabled.hashCode() +
                title.hashCode() +
                lifetime.hashCode() +
                (payload?.hashCode() ?: 0) +
                (referer?.hashCode() ?: 0) +
                (logId?.hashCode() ?: 0) +
                (action?.hash() ?: 0) +
                (url?.hashCode() ?: 0) +
                threshold.hashCode()).also {
            hashCache = it
        }
    }

    fun isEqualTo(
        other: UrlActionEntity?,
        expressionResolver1: ExpressionResolver,
        expressionResolver2: ExpressionResolver,
    ): Boolean {
        if (other == null) {
            return false
        }

        // Each side is evaluated with its own resolver. For a nullable expression, two nulls
        // compare equal, and a null against a resolved value does not. For transition and action,
        // a null on this side matches only a null on the other. && stops at the first mismatch, so
        // the expressions after it are not evaluated.
        return duration.evaluate(expressionResolver1) == other.duration.evaluate(expressionResolver2) &&
                (transition?.isEqualTo(other.transition, expressionResolver1, expressionResolver2) ?: (other.transition == null)) &&
                isEnabled.evaluate(expressionResolver1) == other.isEnabled.evaluate(expressionResolver2) &&
                title.evaluate(expressionResolver1) == other.title.evaluate(expressionResolver2) &&
                lifetime.evaluate(expressionResolver1) == other.lifetime.evaluate(expressionResolver2) &&
                payload == other.payload &&
                referer?.evaluate(expressionResolver1) == other.referer?.evaluate(expressionResolver2) &&
                logId == other.logId &&
                (action?.isEqualTo(other.action, expressionResolver1, expressionResolver2) ?: (other.action == null)) &&
                url?.evaluate(expressionResolver1) == other.url?.evaluate(expressionResolver2) &&
                threshold.evaluate(expressionResolver1) == other.threshold.evaluate(expressionResolver2)
    }

    override fun writeToJSON(): JSONObject {
        // Serialization is handed to the built-in parser component with the built-in parsing
        // context, so this class holds no JSON layout of its own.
        return getBuiltInParserComponent().P2.value.serialize(getBuiltInParsingContext(), this)
    }

    internal companion object {

        private val DEFAULT_DURATION: Expression<Long> = Expression.constant(800L)

        private val DEFAULT_IS_ENABLED: Expression<Boolean> = Expression.constant(true)

        private val DEFAULT_LIFETIME: Expression<Long> = Expression.constant(1L)

        private val DEFAULT_THRESHOLD: Expression<Long> = Expression.constant(0L)
    }
}
