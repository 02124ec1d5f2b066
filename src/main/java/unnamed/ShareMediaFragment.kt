package unnamed

import androidx.fragment.app.viewModels
import ru.melronia.tiktok.downloader.R

class ShareMediaFragment : BaseMediaFragment<ShareMediaViewModel>() {

    override val titleRes: Int
        get() = R.string.share_media_button

    /**
     * Scoped to this fragment and created through the inherited viewModelFactory.
     */
    private val shareViewModel by viewModels<ShareMediaViewModel>(factoryProducer = { viewModelFactory })

    override fun getViewModel(): ShareMediaViewModel {
        return shareViewModel
    }

    override fun observeData() {
        // Base observers are registered first, then each request goes to handleRequest.
        super.observeData()
        observe(shareViewModel.request) {
            handleRequest(it)
        }
    }
}
