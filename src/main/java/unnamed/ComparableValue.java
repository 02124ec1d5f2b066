/*
 * Base for values of two kinds, MarkerValue and FixedValue, each wrapping a spec. It supplies a
 * sameness check across two resolvers, a cached hash built from the concrete Kotlin class plus the
 * spec's hash, and JSON output through the shared built-in parser.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class ComparableValue implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs; after that it holds the computed value, which every later call
     * returns.
     */
    public Integer cachedHash;

    // 두 값의 종류가 같고, 고정 값이면 평가 결과까지 같을 때 true를 반환
    public final boolean isSameValue(ComparableValue comparableValue,
                                     ExpressionResolver selfResolver,
                                     ExpressionResolver otherResolver) {

        if (comparableValue == null) {
            return false;
        }

        if (this instanceof MarkerValue) {
            Object another;
            if (comparableValue instanceof MarkerValue) {
                another = ((MarkerValue) comparableValue).spec;
            } else if (comparableValue instanceof FixedValue) {
                another = ((FixedValue) comparableValue).spec;
            } else {
                WhenChecks.noWhenBranchMatched();
                return false;
            }

            // A marker matches only when the other value's spec is a MarkerSpec; no expression is
            // evaluated.
            return another instanceof MarkerSpec;

        } else if (this instanceof FixedValue) {
            FixedValue vivs = (FixedValue) this;
            Object another;
            if (comparableValue instanceof MarkerValue) {
                another = ((MarkerValue) comparableValue).spec;
            } else if (comparableValue instanceof FixedValue) {
                another = ((FixedValue) comparableValue).spec;
            } else {
                WhenChecks.noWhenBranchMatched();
                return false;
            }

            if (another instanceof FixedSpec) {
                // Each side is evaluated with its own resolver and compared as a long, so
                // evaluated values 3.7 and 3.2 both become 3 and count as equal.
                return ((Number) vivs.spec.value.evaluate(selfResolver)).longValue() ==
                        ((Number) ((FixedSpec) another).value.evaluate(otherResolver)).longValue();
            }

        } else {
            WhenChecks.noWhenBranchMatched();
        }

        return false;
    }

    @Override
    public final int hash() {
        Integer chash = this.cachedHash;

        if (chash != null) {
            return chash.intValue();
        }

        // Starting from the concrete class's hash makes the kind part of the result, so the two
        // kinds usually hash differently even when their spec hashes are equal.
        int classHash = KotlinReflection.factory.getOrCreateKotlinClass(getClass()).hashCode();
        int combined;
        int result;

        if (this instanceof MarkerValue) {
            combined = classHash + ((MarkerValue) this).spec.hash();
        } else if (this instanceof FixedValue) {
            combined = classHash + ((FixedValue) this).spec.hash();
        } else {
            WhenChecks.noWhenBranchMatched();
            return 0;
        }

        result = combined;

        this.cachedHash = Integer.valueOf(result);

        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Serialization goes through the ValueSpecJsonConverter obtained from the built-in parser
        // component, using the built-in parsing context.
        return ((ValueSpecJsonConverter) BuiltInParserKt.getBuiltInParserComponent().
                v2.getValue()).serializeValue(BuiltInParserKt.getBuiltInParsingContext(),
                this);
    }
}
