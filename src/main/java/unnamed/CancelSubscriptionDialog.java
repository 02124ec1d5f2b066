/*
 * Shows a confirmation dialog with an info icon and a cancel-subscription message; pressing the
 * positive button runs the supplied callback and then closes the dialog.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class CancelSubscriptionDialog extends BaseDialog {
   public final Runnable callback;

   public CancelSubscriptionDialog(Context context, Runnable callback) {
      super(context);
      this.callback = callback;
   }

   @Override
   public final void configure(AlertDialog.Builder builder) {
      super.configure(builder);
      binding.lavIcon.setImageResource(ru.melronia.tiktok.downloader.R.drawable.ic_info_24dp);
      binding.lavIcon.setVisibility(android.view.View.VISIBLE);
      setMessage(ru.melronia.tiktok.downloader.R.string.dialog_premium_cancel_subscription_message);
      setPositiveButton(ru.melronia.tiktok.downloader.R.string.dialog_premium_cancel_subscription_cancel_button, view -> {
         // The callback runs before dismiss, so it executes while the dialog is still showing.
         callback.run();
         dismiss();
      });
   }
}
