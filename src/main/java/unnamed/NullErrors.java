/*
 * Static Java entry point that forwards the message unchanged to Errors.fail.
 */
package unnamed;

/** Another name some view bindings use for {@link Errors#fail}. */
public final class NullErrors {
    private NullErrors() {
    }

    public static void fail(String message) {
        Errors.fail(message);
    }
}
