/*
 * Defers a call on a w1 target with a captured string until run. Action 0 calls w1.a and any other
 * action calls w1.b, both with the target and the string.
 */
package unnamed;

public final class StringActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.w1 target;
    public final String value;

    public StringActionRunnable(final com.applovin.impl.w1 target, final String value, final int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final String value = this.value;
        final com.applovin.impl.w1 target = this.target;
        switch (action) {
            case 0:
                com.applovin.impl.w1.a(target, value);
                break;
            default:
                com.applovin.impl.w1.b(target, value);
                break;
        }
    }
}
