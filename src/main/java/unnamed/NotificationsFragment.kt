/*
 * Shows notifications in a recycler under a toolbar, driven by NotificationsViewModel.
 * bindObservers connects the title, ads visibility and notification list as state, and the
 * open-message and open-settings streams as one-off events. Each one goes to its own
 * NotificationsFragmentCallbacks variant. setupViews applies window insets, wires back navigation
 * and installs the adapter.
 */
package unnamed

import androidx.fragment.app.viewModels
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentNotificationsBinding

class NotificationsFragment : BaseFragment<NotificationsViewModel>() {

    override val layoutId: Int = R.layout.fragment_notifications

    val viewModel: NotificationsViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(23))

    val binding: FragmentNotificationsBinding by ViewBindingUtils.viewBinding(this, FragmentNotificationsBinding::class.java, 1)

    /**
     * The single delegate handed to the recycler adapter in setupViews; it is created on first
     * use.
     */
    private val adapter by lazy(FragmentValueProvider(this, 6))

    fun getLayoutResId(): Int = layoutId

    override fun bindObservers() {
        observe(viewModel.title, NotificationsFragmentCallbacks(this, 0))
        observe(viewModel.adsVisible, NotificationsFragmentCallbacks(this, 1))
        observe(viewModel.notifications, NotificationsFragmentCallbacks(this, 2))
        observeEvent(viewModel.openMessage, NotificationsFragmentCallbacks(this, 3))
        observeEvent(viewModel.openSettings, NotificationsFragmentCallbacks(this, 4))
    }

    override fun setupViews() {
        with(binding) {
            toolbar.applyWindowInsets()
            RecyclerViews.configure(contentRecycler)
        }
        binding.toolbar.setOnBackClickListener(FragmentClickListener(this, 4))
        binding.contentRecycler.adapter = DelegateAdapters.create(listOf(adapter as ItemDelegate))
    }

    companion object
}
