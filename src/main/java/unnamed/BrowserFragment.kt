/*
 * Shows a web page in a WebView. setupViews reads the url and title arguments, wires the back
 * button and pull-to-refresh, and starts loading. bindObservers mirrors the view model's progress
 * and loading values onto the progress bar and the refresh indicator.
 */
package unnamed

import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.databinding.FragmentBrowserBinding

/** The in-app browser: a WebView on [ARG_URL] under the title [ARG_TITLE]. */
class BrowserFragment : BaseFragment<BrowserViewModel>() {
    override val layoutId: Int = R.layout.fragment_browser

    val viewModel: BrowserViewModel by viewModels()

    val binding: FragmentBrowserBinding by ViewBindingUtils.viewBinding(this, FragmentBrowserBinding::class.java, 1)

    override fun setupViews() {
        val arguments = requireArguments()
        val url = arguments.getString(ARG_URL).orEmpty()
        // A title that is missing or is not a String leaves the text empty.
        binding.titleText.text = arguments.getSerializable(ARG_TITLE) as? String
        binding.urlText.text = url
        // The host must be a BaseViewModelActivity, or the cast throws when the button is tapped.
        binding.backButton.setOnClickListener { (navigator as BaseViewModelActivity<*>).navigateBack() }
        // With a WebViewClient set, links open inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = ProgressChromeClient(this)
        binding.swipeRefreshLayout.setOnRefreshListener { binding.webView.reload() }
        binding.webView.loadUrl(url)
    }

    override fun bindObservers() {
        observe(viewModel.progress) { binding.progressBar.progress = it }
        observe(viewModel.loading) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // The indicator is only turned off here and a pull turns it on, so each finished
            // reload ends the spinner.
            if (!loading) binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_TITLE = "ARG_TITLE"
    }
}

/** The page's load progress. */
class BrowserViewModel : BaseViewModel() {
    @JvmField
    val progress = BrowserValue(0)
    /**
     * Starts true, so the bar is visible from the first observation.
     */
    @JvmField
    val loading = BrowserValue(true)
}

/** A value the page sets and the screen shows. */
class BrowserValue<T : Any>(initial: T) : FlowSource<T> {
    private val state = MutableStateFlow(initial)

    override val flow: Flow<T> = state

    /**
     * A StateFlow skips a value equal to the current one: calling set(50) twice reaches observers
     * once.
     */
    fun set(value: T) {
        state.value = value
    }
}
