/*
 * Wires the free premium offer dialog. showFreePremiumOffer creates the dialog with three
 * visibility flags and shows it under a fixed tag unless one is already present. Its buttons use
 * OfferClickListener. The Try button gathers, through HostLambda, every FreePremiumOfferListener
 * reachable from the dialog's context and notifies each one, and both buttons then dismiss the
 * dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Who acts on the free premium offer's Try. */
interface FreePremiumOfferListener {
    fun onFreePremiumOfferTry()
}

/** 15: the offer's listeners: the context, then each top-level fragment and its direct children. */
class HostLambda(private val dialog: FreePremiumOfferDialog, private val index: Int) : () -> List<FreePremiumOfferListener> {
    override fun invoke(): List<FreePremiumOfferListener> {
        val list = ArrayList<FreePremiumOfferListener>()
        // A dialog with no context yields an empty list, so no one is notified.
        val context = dialog.context ?: return list
        if (context is FreePremiumOfferListener) list.add(context)
        if (context is AppCompatActivity) {
            for (fragment in context.supportFragmentManager.fragments) {
                if (fragment is FreePremiumOfferListener) list.add(fragment)
                // Only one level of child fragments is searched; fragments nested deeper are not
                // visited.
                for (child in fragment.childFragmentManager.fragments) {
                    if (child is FreePremiumOfferListener) list.add(child)
                }
            }
        }
        return list
    }
}

/** 0 Try: tells the listeners and closes; 1 closes. */
class OfferClickListener(private val dialog: FreePremiumOfferDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {
            // HostLambda's invoke never reads its index, so the 15 does not change which listeners
            // are found.
            val listeners = HostLambda(dialog, 15).invoke()
            listeners.forEach { it.onFreePremiumOfferTry() }
        }
        dialog.dismiss()
    }
}

/** Shows the free premium offer with its product rows, once at a time. */
fun showFreePremiumOffer(fragment: Fragment) {
    val fragmentManager = fragment.activity?.supportFragmentManager ?: return
    val dialog = FreePremiumOfferDialog()
    dialog.arguments = Bundle().apply {
        putBoolean(FreePremiumOfferDialog.ARG_CHOOSE_DOWNLOAD_LOCATION_VISIBLE, true)
        putBoolean(FreePremiumOfferDialog.ARG_DOWNLOADED_MEDIA_VISIBLE, true)
        putBoolean(FreePremiumOfferDialog.ARG_COLLECTION_DOWNLOAD_MODE_VISIBLE, true)
    }
    // The tag check keeps a second tap from stacking another sheet. When a sheet is already shown,
    // the dialog built above is simply dropped.
    if (fragmentManager.findFragmentByTag("FreePremiumOfferBottomSheetDialog") == null) {
        dialog.show(fragmentManager, "FreePremiumOfferBottomSheetDialog")
    }
}
