/*
 * Shows a menu dialog that makes visible only the buttons for the actions in its arguments.
 * Tapping one posts that action as a fragment result under the caller's request key and dismisses
 * the dialog. Both arguments are read lazily from the required arguments bundle.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.DialogMediaViewerMenuBinding

class MediaViewerMenuDialog() : BaseDialogFragment(R.layout.dialog_media_viewer_menu) {
    private val binding: DialogMediaViewerMenuBinding by ViewBindingUtils.viewBinding(this, DialogMediaViewerMenuBinding::class.java, 1)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val menuActions: List<MediaMenuAction> by lazy {
        requireArguments().getSerializable(ARG_ACTIONS) as List<MediaMenuAction>
    }
    private val requestKey: String by lazy {
        // A missing request key becomes an empty string instead of null.
        requireArguments().getString(ARG_REQUEST_KEY).orEmpty()
    }

    override fun bindMenuItems() {
        // Only the actions passed in are shown
        for (action in menuActions) {
            // Buttons are picked by enum ordinal, so reordering MediaMenuAction changes the
            // mapping, and any ordinal above 5 throws.
            val view: View = when (action.ordinal) {
                0 -> binding.buttonCopyLink
                1 -> binding.buttonCopyText
                2 -> binding.buttonCopyHashTags
                3 -> binding.buttonOpenTiktok
                4 -> binding.buttonDownloadAll
                5 -> binding.buttonDeleteAll
                else -> throw NoWhenBranchMatchedException()
            }

            view.visibility = 0
            view.setOnClickListener {
                setFragmentResult(requestKey, bundleOf(ARG_ACTIONS to action))
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_REQUEST_KEY = "request_key"
        private const val ARG_ACTIONS = "actions"
    }
}
