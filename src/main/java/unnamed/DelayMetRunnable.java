/*
 * Runnable that calls one of two static handler methods, chosen by a kind fixed at construction.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
    public final int kind;
    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int i) {
        this.kind = i;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        // Kind 0 calls a, and any other value, not only 1, calls b; each run passes the same
        // handler.
        switch (this.kind) {
            case 0:
                DelayMetCommandHandler.a(this.handler);
                return;
            default:
                DelayMetCommandHandler.b(this.handler);
                return;
        }
    }
}
