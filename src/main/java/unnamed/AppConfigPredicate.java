/*
 * Adapts an AppConfigChecker into a Predicate whose check is picked by the mode fixed at
 * construction. Mode 0 tests a Class argument, and any other mode tests a String argument.
 */
package unnamed;

import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

public final class AppConfigPredicate implements Predicate {
    public final int mode;

    public AppConfigPredicate(AppConfigChecker appConfigChecker, int mode) {
        this.mode = mode;
        this.checker = appConfigChecker;
    }

    public final AppConfigChecker checker;

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        AppConfigChecker appConfigChecker = this.checker;
        // Mode 0 casts the argument to Class and delegates to b. Every other value delegates to a
        // with a String cast, so an argument of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return AppConfigChecker.b(appConfigChecker, (Class) obj);
            default:
                return AppConfigChecker.a(appConfigChecker, (String) obj);
        }
    }
}
