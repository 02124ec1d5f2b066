/*
 * Lets one object act as both the close listener and the skip listener of a closeable container,
 * sending each event to the matching click method of the rewarded view model.
 */
package unnamed;

import net.pubnative.lite.sdk.rewarded.viewModel.RewardedViewModel;
import net.pubnative.lite.sdk.views.CloseableContainer;

public final class RewardedCloseListener implements CloseableContainer.OnCloseListener, CloseableContainer.OnSkipListener {

    public final RewardedViewModel viewModel;

    public RewardedCloseListener(RewardedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClose() {
        this.viewModel.closeButtonClicked();
    }

    @Override
    public void onSkip() {
        this.viewModel.skipButtonClicked();
    }
}
