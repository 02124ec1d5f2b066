/*
 * Inflates a fixed layout into a bottom sheet, then calls two empty hooks in order, views before
 * menu items, after the base onViewCreated has run.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's dialogs, bottom sheets: inflates [layoutId], then sets its views up. */
abstract class BaseDialogFragment(private val layoutId: Int) : BottomSheetDialogFragment() {

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindMenuItems()
    }

    open fun bindViews() {}

    open fun bindMenuItems() {}
}
