/*
 * Runnable that applies one of eleven static l4 helpers to the held target, chosen by an action
 * code fixed at construction; run returns right after that single call.
 */
package unnamed;

/** Runs the static l4 operation selected by {@code action} on the target. */
public final class L4TaskRunner implements Runnable
{
    public final int action;
    public final com.applovin.impl.l4 target;
    
    public L4TaskRunner(final com.applovin.impl.l4 target, final int action) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Codes 0 to 9 map in order to o, q, l, j, n, m, r, s, t and p; any other value, negative
        // ones included, falls through to i.
        switch (this.action) {
            default: {
                com.applovin.impl.l4.i(this.target);
                return;
            }
            case 0: {
                com.applovin.impl.l4.o(this.target);
                return;
            }
            case 1: {
                com.applovin.impl.l4.q(this.target);
                return;
            }
            case 2: {
                com.applovin.impl.l4.l(this.target);
                return;
            }
            case 3: {
                com.applovin.impl.l4.j(this.target);
                return;
            }
            case 4: {
                com.applovin.impl.l4.n(this.target);
                return;
            }
            case 5: {
                com.applovin.impl.l4.m(this.target);
                return;
            }
            case 6: {
                com.applovin.impl.l4.r(this.target);
                return;
            }
            case 7: {
                com.applovin.impl.l4.s(this.target);
                return;
            }
            case 8: {
                com.applovin.impl.l4.t(this.target);
                return;
            }
            case 9: {
                com.applovin.impl.l4.p(this.target);
                return;
            }
        }
    }
}
