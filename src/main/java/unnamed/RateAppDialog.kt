/*
 * Runs a rate-app dialog in place: one inflated layout whose title, message and buttons are
 * rewritten for each step. Either step-one answer first stores a preference flag set to false,
 * then moves to step two or to the final message. Step two can open the app's store page, and the
 * caller must show `dialog`.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.DialogRateAppBinding

/**
 * The rate-app dialog (dialog_rate_app). Step one asks whether the app is liked; its answer is
 * kept, so the dialog is not shown again. Yes goes on to step two, which offers the store page; no
 * ends with the final message.
 */
class RateAppDialog(private val activity: Activity) {
    /**
     * The same binding serves every step, so each step must reset any text, visibility and
     * listeners it changes.
     */
    val binding = DialogRateAppBinding.inflate(activity.layoutInflater)
    /**
     * Created here but not shown; the caller decides when to show it.
     */
    val dialog: AlertDialog = AlertDialog.Builder(activity).setView(binding.root).create()

    /**
     * Sets up step one; the center message stays hidden until the final step.
     */
    init {
        binding.tvTitle.setText(R.string.dialog_rate_app_step_one_title)
        binding.tvCenterMessage.visibility = View.GONE
        binding.buttonNegative.setText(R.string.dialog_rate_app_step_one_button_negative)
        binding.buttonPositive.setText(R.string.dialog_rate_app_step_one_button_positive)
        // Both answers save the flag first, so the choice is stored even if the user leaves
        // partway through step two.
        binding.buttonNegative.setOnClickListener {
            keepAnswer()
            showFinalMessage()
        }
        binding.buttonPositive.setOnClickListener {
            keepAnswer()
            showStepTwo()
        }
    }

    private fun keepAnswer() {
        // apply() writes in the background; the in-memory preferences change at once.
        AppSettings.instance.prefs.edit().putBoolean("KEY_IS_SHOW_RATE_APP_DIALOG_ENABLED", false).apply()
    }

    private fun showStepTwo() {
        binding.tvTitle.setText(R.string.dialog_rate_app_step_two_title)
        binding.buttonNegative.setText(R.string.dialog_rate_app_step_two_button_negative)
        binding.buttonPositive.setText(R.string.dialog_rate_app_step_two_button_positive)
        // Setting new listeners replaces step one's, so the earlier handlers no longer run.
        binding.buttonNegative.setOnClickListener { dialog.dismiss() }
        binding.buttonPositive.setOnClickListener {
            openStore()
            dialog.dismiss()
        }
    }

    /**
     * Hides every control but the message, so the dialog can then only be closed by back or an
     * outside tap.
     */
    private fun showFinalMessage() {
        binding.tvTitle.visibility = View.GONE
        binding.vBottomSeparator.visibility = View.GONE
        binding.buttonNegative.visibility = View.GONE
        binding.buttonPositive.visibility = View.GONE
        binding.tvCenterMessage.setText(R.string.dialog_rate_app_step_three_final_message)
        binding.tvCenterMessage.visibility = View.VISIBLE
    }

    /** The app's store page: the market: scheme first, else the https page. */
    private fun openStore() {
        // Without an app for the market: scheme, startActivity throws and the https page is opened
        // instead.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: Exception) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }
}
