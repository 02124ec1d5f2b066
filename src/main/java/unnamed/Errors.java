/*
 * Ends a view binding with an exception. fail always throws a NullPointerException carrying the
 * given message, so it never returns.
 */
package unnamed;

/**
 * What a view binding calls when a required view is missing from its layout: it throws, as a
 * generated binding does, with the message naming the missing id.
 */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
