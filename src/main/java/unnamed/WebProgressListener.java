/*
 * Forwards WebView loading progress to the controller's callback and then reports whether the page
 * can go back or forward.
 */
package unnamed;

import android.webkit.WebView;

import com.smaato.sdk.core.webview.BaseWebChromeClient;

public final class WebProgressListener implements BaseWebChromeClient.WebChromeClientCallback {
    public final BrowserController host;

    public WebProgressListener(BrowserController controller) {
        this.host = controller;
    }

    @Override // com.smaato.sdk.core.webview.BaseWebChromeClient.WebChromeClientCallback
    public final void onProgressChanged(int i) {
        BrowserController controller = this.host;
        BrowserCallback callback = controller.callback;
        // With no callback set, neither progress nor navigation state is reported.
        if (callback != null) {
            callback.onProgressChanged(i);
            WebView webView = controller.webView;
            // The back/forward state is reported only while the controller holds a WebView.
            if (webView != null) {
                controller.callback.onPageNavigationStackChanged(webView.canGoBack(), controller.webView.canGoForward());
            }
        }
    }
}
