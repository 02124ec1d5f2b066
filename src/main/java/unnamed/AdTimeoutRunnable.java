/*
 * Runs one of three delayed actions against an ad container, chosen by the action code fixed at
 * construction: a load timeout, a timeout after display, or clearing the container's child views.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class AdTimeoutRunnable implements Runnable {
    public final int action;
    public final AdContainerView owner;

    public AdTimeoutRunnable(AdContainerView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 do nothing when the container has no listener; the listener must be a
        // ContainerListenerImpl whose target is an AdPresenter, or the casts throw.
        switch (this.action) {
            case 0:
                AdContainerListener adListener = owner.listener;

                if (adListener != null) {
                    AdPresenter adView = (AdPresenter) ((ContainerListenerImpl) adListener).target;

                    if (adView.timeoutFlag.trySet(true)) {
                        adView.loader.handleTimeout(adView);
                    }
                }
                break;

            case 1:
                AdContainerListener presentListener = owner.listener;

                if (presentListener != null) {
                    // The callback is held weakly; if it has already been collected, get() returns
                    // null and no error is reported.
                    AdLoadCallback adView = (AdLoadCallback) ((WeakReference) ((AdPresenter) ((ContainerListenerImpl) presentListener).target).loader.callbackRef).get();

                    if (adView != null) {
                        adView.onError(new AdLoadError("Ad loading timeout after display", 1));
                        AdLoadCallback.finish(adView);
                    }
                }
                break;

            default:
                this.owner.removeAllViews();
                break;
        }
    }
}
