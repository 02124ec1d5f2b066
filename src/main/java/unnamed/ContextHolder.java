/*
 * Keeps a non-null Context; the getClass call throws NullPointerException on null input.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}
