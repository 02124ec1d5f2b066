/*
 * Calls the listener passed to accept with the result of getCloseButton on the captured object's d
 * field. Kind 0 calls onCloseClicked and any other kind calls onResized. The button is looked up
 * on every call, not at construction.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager$Listener;

public final class ResizeListenerConsumer implements Consumer {
    public final int kind;
    public final com.smaato.sdk.richmedia.widget.b resizeManager;

    public ResizeListenerConsumer(com.smaato.sdk.richmedia.widget.b resizeManager, int kind) {
        this.kind = kind;
        this.resizeManager = resizeManager;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        com.smaato.sdk.richmedia.widget.b resizeManager = this.resizeManager;
        ResizeManager$Listener listener = (ResizeManager$Listener) obj;
        switch (kind) {
            case 0:
                listener.onCloseClicked(resizeManager.d.getCloseButton());
                return;
            default:
                listener.onResized(resizeManager.d.getCloseButton());
                return;
        }
    }
}
