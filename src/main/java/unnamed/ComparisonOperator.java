/*
 * Exposes one of six comparison helpers from f as a BiFunction, chosen by the operator code given
 * at construction. Both arguments are cast to Comparable, and the helper's result is returned as
 * is.
 */
package unnamed;

import com.mbridge.msdk.config.component.common.express.operator.f;

import java.util.function.BiFunction;

public final class ComparisonOperator implements BiFunction {
    public final int operator;

    public ComparisonOperator(int operator) {
        this.operator = operator;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.operator;
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // Codes 0 through 4 each select their own helper. Any other code, negatives included,
        // falls through to l. Arguments that are not Comparable fail with ClassCastException
        // before this switch is reached.
        switch (i) {
            case 0:
                return f.j(comparable, comparable2);
            case 1:
                return f.i(comparable, comparable2);
            case 2:
                return f.k(comparable, comparable2);
            case 3:
                return f.g(comparable, comparable2);
            case 4:
                return f.h(comparable, comparable2);
            default:
                return f.l(comparable, comparable2);
        }
    }
}
