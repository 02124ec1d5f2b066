/*
 * Shows a premium product's explanation in a Material dialog when the card is clicked, with the
 * title and description given at construction and an OK button that only closes it.
 */
package unnamed

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.melronia.tiktok.downloader.view.product.PremiumProductView

/** A premium product card's click: explains the product in a dialog with its title and icon. */
class PremiumProductHelpListener(
    private val view: PremiumProductView,
    private val title: String,
    private val icon: Int,
    private val description: String,
) : View.OnClickListener {
    /**
     * A new builder is made on each click, so every tap opens a fresh dialog on the card's
     * context.
     */
    override fun onClick(v: View?) {
        val builder = MaterialAlertDialogBuilder(view.context)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(android.R.string.ok, null)
        // 0 = the card has no srcCompat icon
        if (icon > 0) builder.setIcon(icon)
        // With an icon of 0 or less, the dialog is shown with a title and message only.
        builder.show()
    }
}
