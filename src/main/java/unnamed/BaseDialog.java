/*
 * Builds a simple dialog by hiding every optional view first and revealing each one only when a
 * setter gives it content. show wraps the inflated layout in a new AlertDialog, so subclasses call
 * the setters first and then show. An override of configure must keep the super call, or the
 * dialog loses its layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ru.melronia.tiktok.downloader.databinding.DialogSimpleBinding;

/**
 * The app's simple dialogs: an AlertDialog showing dialog_simple (a lottie icon, a message, an OK
 * and a cancel button). A subclass fills the views in configure; show builds and shows it.
 */
public abstract class BaseDialog {

    public final Context context;
    public final DialogSimpleBinding binding;
    public AlertDialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        this.binding = DialogSimpleBinding.inflate(LayoutInflater.from(context));
        // A view that nothing fills stays hidden
        binding.lavIcon.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.separatorOk.setVisibility(View.GONE);
        binding.buttonOk.setVisibility(View.GONE);
        binding.separatorCancel.setVisibility(View.GONE);
        binding.buttonCancel.setVisibility(View.GONE);
    }

    public void configure(AlertDialog.Builder builder) {
        builder.setView(binding.getRoot());
    }

    public final void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        configure(builder);
        // dialog is kept so that dismiss can close the latest one; calling dismiss before show
        // does nothing.
        dialog = builder.create();
        dialog.show();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The constructor never hides tvMessage, so it is shown even when no message has been set.
     */
    public final void setMessage(int textRes) {
        binding.tvMessage.setText(textRes);
    }

    /**
     * The separator is revealed together with the button so the two stay in step; tvTitle has no
     * setter here and stays hidden.
     */
    public final void setPositiveButton(int textRes, View.OnClickListener listener) {
        binding.buttonOk.setText(textRes);
        binding.buttonOk.setOnClickListener(listener);
        binding.separatorOk.setVisibility(View.VISIBLE);
        binding.buttonOk.setVisibility(View.VISIBLE);
    }

    // The mask is Kotlin's $default mask: the arguments after the animation keep their defaults
    public static void setLottie(BaseDialog dialog, int rawRes, int mask) {
        dialog.binding.lavIcon.setAnimation(rawRes);
        dialog.binding.lavIcon.setVisibility(View.VISIBLE);
        dialog.binding.lavIcon.playAnimation();
    }

    // Without a listener (mask bit 2) the button only closes the dialog
    public static void setNegativeButton(BaseDialog dialog, int textRes, View.OnClickListener listener, int mask) {
        dialog.binding.buttonCancel.setText(textRes);
        dialog.binding.buttonCancel.setOnClickListener(listener != null ? listener : view -> dialog.dismiss());
        dialog.binding.separatorCancel.setVisibility(View.VISIBLE);
        dialog.binding.buttonCancel.setVisibility(View.VISIBLE);
    }
}
