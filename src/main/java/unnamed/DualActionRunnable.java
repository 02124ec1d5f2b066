/*
 * Defers one of two static calls on a stored controller and callback until run: mode 0 calls tb.c,
 * and every other mode calls tb.d, both with the same pair.
 */
package unnamed;

public final class DualActionRunnable implements Runnable {
    public final int mode;

    public final com.ironsource.tb controller;

    public final Runnable callback;

    public DualActionRunnable(com.ironsource.tb controller, Runnable runnable, int i) {
        this.mode = i;
        this.controller = controller;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Runnable runnable = this.callback;
        com.ironsource.tb controller = this.controller;
        // Only 0 has its own case, so any other mode, including negative ones, takes the default
        // branch.
        switch (i) {
            case 0:
                com.ironsource.tb.c(controller, runnable);
                return;
            default:
                com.ironsource.tb.d(controller, runnable);
                return;
        }
    }
}
