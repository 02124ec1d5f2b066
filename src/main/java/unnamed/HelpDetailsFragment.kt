/*
 * A help screen with one pager page and one tab per help topic. Its view model supplies the title,
 * the topic items, and an event naming the page to open. Observers feed the lazily created
 * adapter, and the tab mediator reads that same adapter to label the tabs.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentHelpDetailsBinding

class HelpDetailsFragment : BaseFragment<HelpViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_help_details

    /**
     * The factory getter builds a new factory on each read, but viewModels calls it only when the
     * view model is first created.
     */
    private val viewModel by viewModels<HelpViewModel>(factoryProducer = { viewModelFactory })

    private val viewModelFactory get() = HelpViewModelFactory(this)

    /**
     * There is one adapter for the fragment's lifetime. The pager and setupTab both read it, so
     * tab titles always match the items shown.
     */
    private val adapter by lazy {
        HelpAdapter().createAdapter()
    }

    override fun bindObservers() {
        observeEvent(viewModel.events, ::handleEvent)
        observe(viewModel.title, ::showTitle)

        observe(viewModel.items, ::showItems)
    }

    private val binding by ViewBindingUtils.viewBinding(this, FragmentHelpDetailsBinding::class.java, 1)

    override fun setupViews() {
        binding.toolbar.showBackButton()
        binding.viewPager.adapter = composeAdapters(adapter)
        // The pager must already have its adapter when attach runs, because the mediator builds
        // tabs from it.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> setupTab(tab, position) }.attach()
        binding.toolbar.setOnBackClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    // The event is the page of the topic the menu opened; it comes before the pages, so it is
    // shown once they are in.
    private fun handleEvent(page: Int) {
        // Switching pages without smooth scrolling jumps straight to the page.
        binding.viewPager.post { binding.viewPager.setCurrentItem(page, false) }
    }

    private fun showTitle(title: Int) {
        binding.toolbar.setTitle(title)
    }

    private fun showItems(items: List<HelpItem>) {
        adapter.items = items
    }

    // A tab takes the title of its page's topic.
    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        // The item at the tab's position must be a HelpItem, or the cast throws.
        tab.setText((adapter.items[position] as HelpItem).topic.title)
    }

    companion object {
        /**
         * The help type travels in the arguments under ARG_HELP_TYPE.
         */
        fun newInstance(helpType: HelpType) = HelpDetailsFragment().apply { arguments = bundleOf("ARG_HELP_TYPE" to helpType) }
    }
}
