/*
 * Shows the help menu list and reacts to view-model events. Items and selection flow from LiveData
 * into a HelpMenuAdapter, whose clicks go back to the view model. Settings and help events open
 * new screens.
 */
package unnamed

import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentHelpMenuBinding

/**
 * Displays the help menu list.
 */
class HelpMenuFragment : BaseFragment<HelpMenuViewModel>() {

    /**
     * The binding comes from ViewBindingUtils.viewBinding, given this fragment, the binding class
     * and 1.
     */
    private val binding: FragmentHelpMenuBinding by ViewBindingUtils.viewBinding(this, FragmentHelpMenuBinding::class.java, 1)

    override val layoutId: Int = R.layout.fragment_help_menu

    /**
     * The view model is created through its Factory and scoped to this fragment.
     */
    private val viewModel: HelpMenuViewModel by viewModels {
        HelpMenuViewModel.Factory()
    }

    override fun bindObservers(): Unit = with(viewModel) {
        observe(helpItemsLiveData) { adapter.setItems(it) }
        observeEvent(selectItemLiveData) { adapter.setSelectedItem(it) }

        // Adds SettingsFragment over the container and onto the back stack, so pressing back
        // returns to this menu.
        observeEvent(openSettingsLiveData) {
            parentFragmentManager.commit {
                add<SettingsFragment>(R.id.fragmentContainer)
                addToBackStack(null)
            }
        }
        observeEvent(openHelpLiveData) { navigator.navigate(HelpDetailsFragment.newInstance(it)) }
    }

    private val adapter: HelpMenuAdapter by lazy {
        // Every item click is passed to viewModel.selectHelpItem.
        HelpMenuAdapter(menuClickListener = MenuClickListener { viewModel.selectHelpItem(it) })
    }

    override fun setupViews() {
        binding.toolbar.initialize()
        binding.helpList.nonAnimation()
        // The list gets the adapter wrapped by AdapterFactory, not the raw adapter.
        binding.helpList.adapter = AdapterFactory.create(adapter)
        binding.toolbar.setOnBackClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object

}
