/*
 * Delegates to Errors.fail, and since that always throws, callers never continue past fail.
 */
package unnamed;

/** Another name some view bindings use for {@link Errors#fail}. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        Errors.fail(message);
    }
}
