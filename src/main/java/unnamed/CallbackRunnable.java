/*
 * Runs one of three methods on the stored yads.ol1 object, chosen by kind: 0 calls c, 1 calls b,
 * and any other value calls a, each with the same errorMessage, first and extra arguments. All
 * fields are final and set only in the constructor, so every run repeats the same call.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final yads.tk1 extra;
    public final yads.ol1 bullet;
    public final yads.pl1 errorMessage;
    public final yads.ge1 first;

    public CallbackRunnable(yads.ol1 bullet, yads.pl1 errorMessage, yads.ge1 first, yads.tk1 extra, int kind) {
        this.kind = kind;
        this.bullet = bullet;
        this.errorMessage = errorMessage;
        this.first = first;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i = this.kind;
        yads.tk1 extra = this.extra;
        yads.ge1 first = this.first;
        yads.pl1 errorMessage = this.errorMessage;
        yads.ol1 bullet = this.bullet;
        switch (i) {
            case 0:
                bullet.c(errorMessage, first, extra);
                return;
            case 1:
                bullet.b(errorMessage, first, extra);
                return;
            default:
                bullet.a(errorMessage, first, extra);
                return;
        }
    }
}
