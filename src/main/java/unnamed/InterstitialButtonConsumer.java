/*
 * Receives an ImageButton from a consumer callback and passes it, together with the interstitial
 * delegate captured at construction, to one of two static delegate methods chosen by the action
 * code.
 */
package unnamed;

import android.widget.ImageButton;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;

public final class InterstitialButtonConsumer implements Consumer {
    public final int action;
    public final InterstitialAdBaseDelegate delegate;

    public InterstitialButtonConsumer(final InterstitialAdBaseDelegate delegate, final int action) {
        this.action = action;
        this.delegate = delegate;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object o) {
        // Action 0 calls m, and any other value calls h. The argument is cast to ImageButton, so
        // any other type throws ClassCastException.
        switch (this.action) {
            case 0: {
                final InterstitialAdBaseDelegate delegate = this.delegate;
                final ImageButton imageButton = (ImageButton) o;
                InterstitialAdBaseDelegate.m(delegate, imageButton);
                break;
            }
            default: {
                final InterstitialAdBaseDelegate delegate = this.delegate;
                final ImageButton imageButton = (ImageButton) o;
                InterstitialAdBaseDelegate.h(delegate, imageButton);
                break;
            }
        }
    }
}
