/*
 * Reports whether the given File exists on disk; any other argument type fails the cast.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class FileExistsPredicate implements Predicate {

    @Override
    public final boolean test(Object file) {
        return ((File) file).exists();
    }
}
