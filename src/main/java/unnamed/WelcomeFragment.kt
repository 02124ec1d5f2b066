/*
 * Welcome screen built on a ViewPager2 pager, whose adapter comes from a single lazily created
 * delegate. A page-change callback is registered in setupView and removed in onDestroyView. Five
 * view model streams go to one callback class, with an index choosing the handler. The pager
 * position is saved with the instance state and read back into currentItem before the base
 * onViewCreated runs.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentWelcomeBinding

class WelcomeFragment : BaseFragment<MediaViewModel>() {

    override val layoutId = R.layout.fragment_welcome
    val viewModel by viewModels<MediaViewModel>(factoryProducer = FactoryLambda(12))
    val binding: FragmentWelcomeBinding by ViewBindingUtils.viewBinding(this, FragmentWelcomeBinding::class.java, 1)
    private val pageDelegate by lazy(WelcomeLambda(this, 1))
    private val pageChangeCallback = WelcomePageChangeCallback(this)
    /**
     * Stays 0 on a fresh start. It is set from saved state before super.onViewCreated runs.
     */
    var currentItem: Int = 0

    override fun bindListeners() {
        // uiState and loadingState use observe, while the three item streams use
        // observeIgnoreError.
        observe(viewModel.uiState, WelcomeCallbacks(this, 0))
        observeIgnoreError(viewModel.itemsA, WelcomeCallbacks(this, 1))
        observeIgnoreError(viewModel.itemsB, WelcomeCallbacks(this, 2))
        observeIgnoreError(viewModel.itemsC, WelcomeCallbacks(this, 3))
        observe(viewModel.loadingState, WelcomeCallbacks(this, 4))
    }

    override fun setupView() {
        InsetsUtils.applyWindowInsets(binding.pager, InsetsConfig(2))
        binding.pager.adapter = DelegateAdapters.create(pageDelegate)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        // The callback is removed before super, while the binding still gives access to the pager.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pager's live position, not currentItem.
        outState.putInt(ARG_CURRENT_ITEM, binding.pager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // A missing key gives 0.
            currentItem = getInt(ARG_CURRENT_ITEM, 0)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val ARG_CURRENT_ITEM = "ARG_CURRENT_ITEM"
    }
}
