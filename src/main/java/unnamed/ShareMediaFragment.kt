/*
 * Shares the chosen media items through the system chooser. An empty pick or a missing target app
 * is reported with a toast instead. Observing the view model's request is added on top of the base
 * fragment's observers.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.viewModels
import ru.melronia.tiktok.downloader.R

class ShareMediaFragment : BaseMediaFragment<ShareMediaViewModel>() {

    override val titleRes: Int
        get() = R.string.share_media_button

    private val shareViewModel by viewModels<ShareMediaViewModel>(factoryProducer = { viewModelFactory })

    override fun getViewModel(): ShareMediaViewModel {
        return shareViewModel
    }

    override fun observeData() {
        super.observeData()
        observe(shareViewModel.request) {
            handleRequest(it)
        }
    }

    /** ACTION_SEND of the picked files (ACTION_SEND_MULTIPLE for several). */
    override fun onAction(items: List<ShareItem>) {
        if (items.isEmpty()) {
            Toast.makeText(requireContext(), R.string.error_no_media_for_action, Toast.LENGTH_SHORT).show()
            return
        }
        // Each item's source must be a UrlMediaSource, whose url string becomes the shared Uri. An
        // ArrayList is needed for putParcelableArrayListExtra.
        val uris = ArrayList(items.map { Uri.parse((it.mediaSource as UrlMediaSource).url) })
        val intent = Intent(if (uris.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE)
        if (uris.size == 1) intent.putExtra(Intent.EXTRA_STREAM, uris[0]) else intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = when {
            items.all { it is ImageShareItem } -> "image/*"
            items.all { it is VideoShareItem } -> "video/*"
            else -> "*/*"
        }
        // The read grant lets the receiving app open the shared URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(Intent.createChooser(intent, getText(R.string.share_to)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.error_chooser, Toast.LENGTH_LONG).show()
        }
    }
}
