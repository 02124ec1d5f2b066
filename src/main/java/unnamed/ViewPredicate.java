/*
 * Tests a View and reports whether it meets the caller's condition.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
