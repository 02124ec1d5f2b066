/*
 * Builds an AlertDialog with a title and a two-item list and stores it on the holder; showing it
 * is left to the caller.
 */
package unnamed

import androidx.appcompat.app.AlertDialog

/** A dialog with a title and two choices; [onDismiss] runs however it closes. */
class DownloadDialog(
    val holder: DialogHosts,
    title: String,
    firstItemLabel: String,
    secondItemLabel: String,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onDismiss: () -> Unit,
) {
    init {
        // Item 0 runs onFirst and any other index runs onSecond; tapping an item also closes the
        // list dialog.
        holder.dialog = AlertDialog.Builder(holder.context)
            .setTitle(title)
            .setItems(arrayOf(firstItemLabel, secondItemLabel)) { _, which -> if (which == 0) onFirst() else onSecond() }
            .setOnDismissListener { onDismiss() }
            .create()
    }
}
