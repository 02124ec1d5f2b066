/*
 * Shows the premium subscription screen and keeps it in step with its view model. bindObservers
 * subscribes a handler to each view model stream, including an active flag whose coroutine is
 * restarted through a shared job reference held by the DispatchLambda case-4 logic. setupViews
 * attaches the lifecycle observer, applies insets to four views, wires click and plan-selection
 * listeners, then launches a screen coroutine on the fragment's lifecycle scope. The view model's
 * refresh state is requested again on every resume.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentPremiumBinding

@Suppress("UNCHECKED_CAST")
class PremiumFragment : BaseFragment<PremiumViewModel2>() {
    override val layoutId: Int = R.layout.fragment_premium

    /**
     * The view model comes from a factory built by ViewModelFactoryProvider, so it survives
     * configuration changes and is created on first access.
     */
    val viewModel: PremiumViewModel2 by viewModels(
        factoryProducer = ViewModelFactoryProvider(29) as () -> ViewModelProvider.Factory
    )

    @get:JvmName("getBinding2")
    val binding: FragmentPremiumBinding by ViewBindingUtils.viewBinding(this, FragmentPremiumBinding::class.java, 1)

    /**
     * Both helpers are lazy, so their PremiumInitializer blocks run only when value is first read;
     * lifecycleBinder is first read in setupViews.
     */
    private val screenHelper = lazy(PremiumInitializer(this, 0))

    @JvmField
    val lifecycleBinder = lazy(PremiumInitializer(this, 1))

    /**
     * Registers one handler per view model stream; each handler gets this fragment and its own
     * integer selector.
     */
    override fun bindObservers() {
        observe(viewModel.screenState, PremiumStateHandler(this, 17))
        observeChanges(viewModel.planState, PremiumStateHandler(this, 6))
        // Holds the job started while the flag is on, so it can be cancelled on the next change.
        val iValue = Ref.ObjectRef<Job?>()
        // The same ref instance is captured for the whole subscription, so each new value can
        // cancel the job from the previous one.
        observeChanges(viewModel.isActive, PremiumActiveObserver(iValue, this))
        observeChanges(viewModel.isLoading, PremiumStateHandler(this, 10))
        observeChanges(viewModel.purchaseConfirmed, PremiumStateHandler(this, 11))
        observeChanges(viewModel.showOffers, PremiumStateHandler(this, 12))
        observe(viewModel.trialState, PremiumStateHandler(this, 13))
        observe(viewModel.featuresState, PremiumStateHandler(this, 14))
        observe(viewModel.loadingState, PremiumStateHandler(this, 15))
        observe(viewModel.ownerIdEvent, PremiumStateHandler(this, 16))
        observe(viewModel.ownerIdMissingEvent, PremiumStateHandler(this, 18))
        observeChanges(viewModel.purchaseState, PremiumStateHandler(this, 19))
        observeChanges(viewModel.showContent, PremiumStateHandler(this, 0))
        observeChanges(viewModel.monthlyPrice, PremiumStateHandler(this, 1))
        observeChanges(viewModel.yearlyPrice, PremiumStateHandler(this, 2))
        observeResult(viewModel.closeEvent, PremiumResultHandler(this, 0))
        observeChanges(viewModel.buttonState, PremiumStateHandler(this, 3))
        observeResult(viewModel.messageEvent, PremiumResultHandler(this, 1))
        observe(viewModel.refreshState, PremiumStateHandler(this, 4))
        observeChanges(viewModel.termsState, PremiumStateHandler(this, 5))
        observeChanges(viewModel.restoreState, PremiumStateHandler(this, 7))
        observeChanges(viewModel.subscriptionState, PremiumStateHandler(this, 8))
        observe(viewModel.inactiveEvent, PremiumStateHandler(this, 9))
    }

    /**
     * Adds the lifecycle observer before giving it an event handler, so events delivered in
     * between reach an observer with no onEvent set yet.
     */
    override fun setupViews() {
        val holder = this.lifecycleBinder.value as LifecycleHolder
        this.lifecycle.addObserver(holder.observer)
        val binding = this.binding
        applyInsets(binding.closeButton, InsetsCallback(7))
        applyInsets(binding.premiumAnimation, InsetsCallback(8))
        applyInsets(binding.productsScroll, InsetsCallback(9))
        applyInsets(binding.termsText, InsetsCallback(10))
        val menuScrollView = this.binding.productsScroll
        OverScrollBounceEffect(ScrollViewOverScrollAdapter(menuScrollView))
        val clickBinding = this.binding
        clickBinding.closeButton.setOnClickListener(PremiumClickListener(this, 0))
        clickBinding.continueButton.setOnClickListener(PremiumClickListener(this, 1))
        clickBinding.subscriptionText.setOnClickListener(PremiumClickListener(this, 2))
        clickBinding.termsText.setOnClickListener(PremiumClickListener(this, 3))
        clickBinding.productsGroup.setOnCheckedChangeListener(CheckedChangeListener(2, this))
        (this.lifecycleBinder.value as LifecycleHolder).observer.onEvent = PremiumInitializer(this, 2)
        // The coroutine belongs to the fragment's lifecycleScope and is cancelled when the
        // fragment is destroyed.
        this.lifecycleScope.launch(
            block = PremiumCoroutine(this, null, 1) as (suspend CoroutineScope.() -> Unit)
        )
    }

    override fun onPause() {
        super.onPause()
        this.viewModel
    }

    /**
     * Requests a refresh on every resume, including after returning from billing or another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        refresh(this.viewModel.refreshState)
    }

    companion object DEFAULT : PremiumFragmentCompanion
}
