/*
 * An Error for operations that are not implemented. The int constructor ignores its argument and
 * uses a fixed message.
 */
package unnamed;

public final class NotImplementedError extends Error {
    public NotImplementedError(int ignored) {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String str) {
        super(str);
    }
}
