/*
 * Confirmation dialog for clearing history: it shows a trash animation and a message, dismisses
 * itself on "yes" before notifying the listener, and leaves "no" to the base class's
 * negative-button helper.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.melronia.tiktok.downloader.R;

public final class ClearHistoryDialog extends BaseDialog {

	public final ClearHistoryListener listener;

	public ClearHistoryDialog(final Context context, final ClearHistoryListener listener) {
super(context);
		this.listener = listener;
	}

	@Override
	public final void configure(final AlertDialog.Builder builder) {
		super.configure(builder);
		BaseDialog.setLottie(this, R.raw.lottie_trash, 12);
		setMessage(R.string.dialog_clear_history_message);
		// The dialog is dismissed before the listener runs, so it is already gone when the
		// history-clearing work starts.
		setPositiveButton(R.string.common_yes, view -> {
			dismiss();
			listener.onClearHistoryConfirmed();
		});
		BaseDialog.setNegativeButton(this, R.string.common_no, null, 2);
	}
}
