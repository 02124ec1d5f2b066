/*
 * Handles a close-button click by passing the rich media view and ClosableView stored at
 * construction to the static method a.a. Both references stay fixed for the listener's lifetime.
 */
package unnamed;

import com.smaato.sdk.richmedia.widget.ClosableView;

public final class CloseClickListener implements ClosableView.OnCloseClickListener {
    public final com.smaato.sdk.richmedia.widget.d richMediaView;
    public final ClosableView webViewCloseButton;

    public CloseClickListener(com.smaato.sdk.richmedia.widget.a owner, com.smaato.sdk.richmedia.widget.d richMediaView, ClosableView webViewCloseButton) {
        this.richMediaView = richMediaView;
        this.webViewCloseButton = webViewCloseButton;
    }

    @Override // com.smaato.sdk.richmedia.widget.ClosableView.OnCloseClickListener
    public final void onCloseClick() {
        com.smaato.sdk.richmedia.widget.a.a(this.richMediaView, this.webViewCloseButton);
    }
}
