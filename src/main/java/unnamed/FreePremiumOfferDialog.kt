/*
 * Bottom-sheet offer dialog. bindViews adds an overscroll bounce to the product scroll view, shows
 * or hides three option views from boolean arguments, and wires the try and close buttons to one
 * listener class told apart by index. onStart opens the sheet fully expanded.
 */
package unnamed

import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.DialogFreePremiumOfferBinding

class FreePremiumOfferDialog : BaseDialogFragment(R.layout.dialog_free_premium_offer) {

    val binding: DialogFreePremiumOfferBinding by ViewBindingUtils.viewBinding(this, DialogFreePremiumOfferBinding::class.java, 1)
    private val deferredValue by lazy(HostLambda(this, 15))

    override fun bindViews() {
        OverScrollBounceEffect(ScrollViewOverScrollAdapter(binding.svProducts))

        // Check if need to show options
        binding.run {
            // requireArguments throws if the dialog was created without arguments. A missing key
            // reads as false, which hides that view.
            val arguments = requireArguments()
            ppvChooseDownloadLocation.isVisible = arguments.getBoolean(ARG_CHOOSE_DOWNLOAD_LOCATION_VISIBLE)
            ppvDownloadedMedia.isVisible = arguments.getBoolean(ARG_DOWNLOADED_MEDIA_VISIBLE)
            ppvCollectionDownloadMode.isVisible = arguments.getBoolean(ARG_COLLECTION_DOWNLOAD_MODE_VISIBLE)
        }

        // Index 0 picks the try action and index 1 the close action inside OfferClickListener.
        binding.buttonTry.setOnClickListener(OfferClickListener(this, 0))

        binding.ibClose.setOnClickListener(OfferClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val ARG_CHOOSE_DOWNLOAD_LOCATION_VISIBLE = "ARG_CHOOSE_DOWNLOAD_LOCATION_VISIBLE"
        const val ARG_DOWNLOADED_MEDIA_VISIBLE = "ARG_DOWNLOADED_MEDIA_VISIBLE"
        const val ARG_COLLECTION_DOWNLOAD_MODE_VISIBLE = "ARG_COLLECTION_DOWNLOAD_MODE_VISIBLE"
    }
}
