package unnamed;

/** Another name some view bindings use for {@link Errors#fail}. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Errors.fail(message);
    }
}
