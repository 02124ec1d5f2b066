package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Writes lines to a {@link PrintStream} (kind 0) or a {@link PrintWriter} (any other kind).
 */
public final class PrintLineWriter extends LineSink {
    public final int kind;
    public final Object target;

    public PrintLineWriter(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void writeLine(String str) {
        // The kind must match the target: a PrintStream for 0 and a PrintWriter otherwise, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((PrintStream) this.target).println((Object) str);
                return;
            default:
                ((PrintWriter) this.target).println((Object) str);
                return;
        }
    }
}
