/*
 * Receives a script evaluation result string and routes it by kind: 0 goes to MRAIDView.n, 1 logs
 * a fixed debug message and ignores the value, and any other kind goes to WeiCpt.h.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

import net.pubnative.lite.sdk.mraid.MRAIDView;

public final class ScriptResultCallback implements ValueCallback {
    public final int kind;

    public ScriptResultCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                MRAIDView.n(str);
                return;
            case 1:
                CommonUtilsKt.logDebug("ScriptInjector", LogMessages.SCRIPT_RESULT);
                return;
            default:
                WeiCpt.h(str);
                return;
        }
    }
}
