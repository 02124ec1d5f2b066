/*
 * Forwards the message to Errors.fail, which always throws, so log never returns normally.
 */
package unnamed;

/** Another name some view bindings use for {@link Errors#fail}. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String message) {
        Errors.fail(message);
    }
}
