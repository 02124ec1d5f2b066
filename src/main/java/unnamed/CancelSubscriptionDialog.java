package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog with an info icon, a message and one button about cancelling a premium subscription.
 */
public final class CancelSubscriptionDialog extends BaseDialog {
   public final DeferredAction callback;

   public CancelSubscriptionDialog(Context context, DeferredAction callback) {
      super(context);
      this.callback = callback;
   }

   @Override
   public final void configureBuilder(AlertDialog.Builder builder) {
      // Base setup runs first, so the icon, message and button set below are applied after it.
      super.configureBuilder(builder);
      setIcon(this, ru.melronia.tiktok.downloader.R.drawable.ic_info_24dp);
      setMessage(ru.melronia.tiktok.downloader.R.string.dialog_premium_cancel_subscription_message);
      setButton(ru.melronia.tiktok.downloader.R.string.dialog_premium_cancel_subscription_cancel_button, new CallbackDispatcher(this, 6));
   }
}
