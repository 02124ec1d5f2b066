package unnamed

import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentHelpDetailsBinding

class HelpDetailsFragment : BaseFragment<HelpViewModel>() {

    override val layoutResId: Int
        get() = R.layout.fragment_help_details

    private val viewModel by viewModels<HelpViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Lazy, so one adapter is created on first use in setupViews and reused.
     */
    private val adapter by lazy {
        HelpAdapter().createAdapter()
    }

    /**
     * Events go through observeEvent, while title and items use plain observe.
     */
    override fun observeData() {
        observeEvent(viewModel.events, ::handleEvent)
        observe(viewModel.title, ::showTitle)

        observe(viewModel.items, ::showItems)
    }

    private val binding by viewBinding(FragmentHelpDetailsBinding::class.java, 1)

    override fun setupViews() {
        binding.toolbar.showBackButton()
        // The adapter must be set before attach(), which throws when the ViewPager2 has no
        // adapter.
        binding.viewPager.adapter = composeAdapters(adapter)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> setupTab(tab, position) }.attach()
        binding.toolbar.setOnBackClickListener {
            onBackPressed()
        }
    }

    companion object
}
