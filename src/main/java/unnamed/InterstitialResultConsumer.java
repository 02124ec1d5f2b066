/*
 * Routes one outcome of an interstitial ad load to its view model. With kind 0 the argument is
 * taken as an AdResponse and passed to onAdLoadingSucceeded. With any other kind it is taken as a
 * Throwable and passed, with the view model, to the static method g.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;

public final class InterstitialResultConsumer implements Consumer {
    public final int kind;
    public final InterstitialAdBaseViewModel viewModel;

    public InterstitialResultConsumer(InterstitialAdBaseViewModel interstitialAdBaseViewModel, int kind) {
        this.kind = kind;
        this.viewModel = interstitialAdBaseViewModel;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        InterstitialAdBaseViewModel interstitialAdBaseViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // An argument whose type does not match the kind throws ClassCastException inside
                // accept.
                interstitialAdBaseViewModel.onAdLoadingSucceeded((AdResponse) obj);
                return;
            default:
                InterstitialAdBaseViewModel.g(interstitialAdBaseViewModel, (Throwable) obj);
                return;
        }
    }
}
