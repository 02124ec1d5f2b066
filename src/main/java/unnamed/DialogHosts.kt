/*
 * Pairs a context with the dialog built on it; reading dialog before it is set throws.
 */
package unnamed

import android.app.Dialog
import android.content.Context

/** Holds a dialog shown over a host context. */
class DialogHosts(val context: Context) {
    lateinit var dialog: Dialog

    companion object {
        @JvmStatic
        fun from(context: Context): DialogHosts = DialogHosts(context)
    }
}
