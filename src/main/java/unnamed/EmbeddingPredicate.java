/*
 * Predicate that passes the adapter, the held set and the tested object to one of two static
 * EmbeddingAdapter checks and returns that check's answer; the action code fixed at construction
 * picks the check.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

/** Tests a pair against the set using the adapter check selected by {@code action}. */
public final class EmbeddingPredicate implements Predicate
{
    public final int action;
    public final EmbeddingAdapter adapter;
    public final Set items;
    
    public EmbeddingPredicate(final EmbeddingAdapter adapter, final Set items, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.items = items;
    }
    
    @Override
    public final boolean test(final Object o) {
        // Both branches cast the argument to Pair, so a non-null argument that is not a Pair
        // throws ClassCastException; action 0 uses a and any other value uses d.
        switch (this.action) {
            default: {
                return EmbeddingAdapter.d(this.adapter, this.items, (Pair)o);
            }
            case 0: {
                return EmbeddingAdapter.a(this.adapter, this.items, (Pair)o);
            }
        }
    }
}
