/*
 * Counts events in an AtomicLong that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter implements Counter {
    public final AtomicLong count;
    
    public LongCounter(int i) {
        switch (i) {
            default:
                this.count = new AtomicLong();
                break;
            case 1:
                this.count = new AtomicLong();
                break;
        }
    }

    @Override
    public void increment() {
        // getAndAdd makes concurrent increments atomic so none are lost; the returned previous
        // value is discarded.
        count.getAndAdd(1L);
    }
}
