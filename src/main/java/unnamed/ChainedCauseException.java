/*
 * Runtime exception whose message depends on its mode: mode 0 reports a fixed header line for a
 * chain of causes, and any other mode returns the message given at construction.
 */
package unnamed;

public final class ChainedCauseException extends RuntimeException {
    public final int mode;

    public ChainedCauseException() {
        this.mode = 0;
    }

    @Override
    public String getMessage() {
        switch (this.mode) {
        default:
            return super.getMessage();

        case 0:
            return "Chain of Causes for CompositeException In Order Received =>";
        }
    }

    public ChainedCauseException(String message, int mode) {
        super(message);
        this.mode = mode;
    }
}
