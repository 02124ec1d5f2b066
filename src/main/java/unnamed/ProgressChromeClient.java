/*
 * Mirrors WebView load progress into the host fragment's view model.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
   public final BrowserFragment host;

   public ProgressChromeClient(BrowserFragment host) {
      super();
      this.host = host;
   }

   @Override
   public final void onProgressChanged(WebView view, int progress) {
      super.onProgressChanged(view, progress);
      BrowserViewModel viewModel = host.getViewModel();
      viewModel.progress.set(progress);
      // Loading stays true until progress reaches exactly 100, so any lower value, for example 99,
      // still counts as loading.
      viewModel.loading.set(progress != 100);
   }
}
