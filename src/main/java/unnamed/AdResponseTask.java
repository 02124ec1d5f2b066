/*
 * Runs a call on a stored ad response from whichever thread executes it: action 0 calls
 * AdResponse.a on it, and any other action calls AdResponse.h.
 */
package unnamed;

import io.bidmachine.AdResponse;

public final class AdResponseTask implements Runnable {
    public final int action;
    public final AdResponse response;

    public AdResponseTask(int i, AdResponse adResponse) {
        this.action = i;
        this.response = adResponse;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdResponse adResponse = this.response;
        switch (i) {
            case 0:
                AdResponse.a(adResponse);
                return;
            default:
                AdResponse.h(adResponse);
                return;
        }
    }
}
