/*
 * Runnable that applies one of two static DTBAdRequest helpers to the held request, chosen by an
 * action code fixed at construction.
 */
package unnamed;

import com.amazon.device.ads.DTBAdRequest;

/** Runs the static DTBAdRequest operation selected by {@code action} on the request. */
public final class DtbRequestTask implements Runnable
{
    public final int action;
    public final DTBAdRequest request;
    
    public DtbRequestTask(final DTBAdRequest request, final int action) {
        this.action = action;
        this.request = request;
    }
    
    @Override
    public final void run() {
        // Action 0 calls a; any other value, negative ones included, calls c.
        switch (this.action) {
            default: {
                DTBAdRequest.c(this.request);
                return;
            }
            case 0: {
                DTBAdRequest.a(this.request);
                return;
            }
        }
    }
}
