/*
 * Finishes a string being built and also leaves sb extended. For example, sb holding "a=" with
 * value 5 and end ')' returns "a=5)".
 */
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the value and the closing char, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }
}
