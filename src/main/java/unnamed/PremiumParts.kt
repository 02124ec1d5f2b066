/*
 * Supplies the premium screen's pieces. The view-model factory wires the purchases object and the
 * billing state together. The purchase launcher's lifecycle observer connects the activity's
 * BillingHelper result callback only while the screen is started, and the launcher keeps the last
 * BillingResult so that initializer 2 can pass it to the view model. The coroutines query
 * purchases and feed the combined billing flows to the view model, alongside the click, plan and
 * result handlers. Small helpers at the end forward to shared utilities under the names the
 * screen's files use.
 */
@file:JvmName("PremiumCoroutines")

package unnamed

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.widget.Toast
import com.android.billingclient.api.BillingResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/** The premium screen's parts, by the names its files call them. */
interface PremiumFragmentCompanion

/** The premium screen's view updates, under the name the fragment gives them. */
typealias PremiumStateHandler = PremiumViewUpdater

/** The purchase launcher, under the name the fragment gives it. */
typealias LifecycleHolder = PurchaseLauncher

/** View model factories; 29 the premium screen's. */
@Suppress("UNCHECKED_CAST")
class ViewModelFactoryProvider(private val index: Int) : () -> ViewModelProvider.Factory {
    /**
     * Each create call makes one PremiumBillingState and gives that same instance to
     * PremiumPurchases and to the view model, so both work on one state.
     */
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val state = PremiumBillingState()
            return PremiumViewModel2(PremiumScreenEvents(PremiumPurchases(AppSettings.instance, state)), state) as T
        }
    }
}

/** The activity's billing connection. */
val PremiumFragment.billingHelper: BillingHelper get() = (requireActivity() as MainActivity).billingHelper

/** 0 nothing, 1 the purchase launcher, 2 hands the launcher's answer to the view model. */
class PremiumInitializer(private val fragment: PremiumFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        1 -> PurchaseLauncher(fragment)
        // Reads the launcher held by lifecycleBinder; with no result yet, nothing is passed and
        // Unit is returned.
        2 -> (fragment.lifecycleBinder.value as PurchaseLauncher).result?.let { fragment.viewModel.onPurchaseResult(it) } ?: Unit
        else -> Unit
    }
}

/** Starts Play's purchase of [productId]; its answer reaches [PurchaseObserver.onEvent] while the screen is started. */
class PurchaseLauncher(private val fragment: PremiumFragment) {
    @JvmField
    var productId: String? = null

    @JvmField
    var offerId: String? = null

    var result: BillingResult? = null

    val observer = PurchaseObserver()

    inner class PurchaseObserver : DefaultLifecycleObserver {
        var onEvent: (() -> Any)? = null

        override fun onStart(owner: LifecycleOwner) {
            // Installed on start and removed on stop, so result is only updated, and onEvent only
            // called, while the screen is started.
            fragment.billingHelper.onPurchaseResult = { answer ->
                result = answer
                onEvent?.invoke()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            fragment.billingHelper.onPurchaseResult = null
        }
    }

    fun start(input: Any?) {
        // Nothing is launched until productId is set; offerId may stay null.
        fragment.billingHelper.launchPurchase(fragment.requireActivity(), productId ?: return, offerId)
    }
}

/** Restarts PremiumCoroutine 0 each time billing connects. */
class PremiumActiveObserver(private val ref: Ref.ObjectRef<Job?>, private val fragment: PremiumFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The previous query job is cancelled first, so a reconnect never leaves two jobs running;
        // a false value only cancels.
        ref.element?.cancel(null)
        if (value == true) ref.element = fragment.lifecycleScope.launch(block = PremiumCoroutine(fragment, null, 0))
    }
}

/**
 * The premium screen's work in its lifecycle: 0 refreshes the purchases once billing connects,
 * 1 hands the billing state to the view model, 10 refreshes the purchases on resume, 13 shows the
 * one-time price [arg].
 */
fun PremiumCoroutine(fragment: PremiumFragment, arg: Any?, index: Int): suspend CoroutineScope.() -> Unit = {
    when (index) {
        0, 10 -> fragment.billingHelper.queryPurchases()
        1 -> {
            val helper = fragment.billingHelper
            // repeatOnLifecycle restarts the collection each time the view reaches STARTED and
            // cancels it on stop, so the view model gets the latest state again when the screen
            // returns.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only after all three flows have a value, and then again whenever
                // any of them changes.
                combine(helper.setupResult, helper.productDetails, helper.purchases) { result, products, purchases ->
                    fragment.viewModel.onBillingState(result, products, purchases)
                }.collect {}
            }
        }
        else -> fragment.binding.oneTimeRadio.text = fragment.getString(R.string.premium_one_time_purchase_title, arg as String)
    }
}

/** 0 close, 1 continue, 2 subscription management, 3 terms of use. */
class PremiumClickListener(private val fragment: PremiumFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // Any index other than 0, 1 or 2 opens the terms of use.
        when (index) {
            0 -> viewModel.onClose()
            1 -> viewModel.onContinue()
            2 -> viewModel.onSubscriptionManagement()
            else -> viewModel.onTermsOfUse()
        }
    }
}

/** 2: the plan chosen in the premium screen. */
class CheckedChangeListener(private val index: Int, private val fragment: PremiumFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any checked id other than the monthly button selects the one-time plan, including -1
        // when the group is cleared.
        fragment.viewModel.selectPlan(if (checkedId == R.id.rbMonthlySubscription) PlanType.MONTHLY else PlanType.ONE_TIME)
    }
}

/** 0 the purchase is done: closes the screen; 1 shows a billing error. */
class PremiumResultHandler(private val fragment: PremiumFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (index == 0) {
            (fragment.navigator as BaseViewModelActivity<*>).navigateBack()
        } else {
            // For index 1 the value must be a BillingError; its code fills the billing_with_code
            // string.
            val error = value as BillingError
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.billing_with_code, error.code), Toast.LENGTH_LONG).show()
        }
    }
}

/** Purchases are unavailable; [onDismiss] runs when the dialog closes. */
class PurchaseUnavailableDialog(private val context: Context, private val onDismiss: () -> Unit) {
    fun show() {
        // The listener is on the dialog itself, so closing it by the OK button, back or an outside
        // tap all run onDismiss.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.dialog_premium_purchase_unavailable_title)
            .setMessage(R.string.dialog_premium_purchase_unavailable_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}

/** A reference to [receiver]'s method [name] without arguments. */
class FunctionReferenceAdapter(
    private val arity: Int,
    private val receiver: Any,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val mask: Int,
) : () -> Unit {
    override fun invoke() {
        // getMethod finds a public method of that name with no parameters, inherited ones
        // included, and throws NoSuchMethodException when none exists.
        owner.getMethod(name).invoke(receiver)
    }
}

object BranchErrors {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/**
 * Same as observeState, under the name the premium screen's files use.
 */
fun <T> BaseFragment<*>.observeChanges(source: FlowSource<T>, block: (T) -> Unit) = observeState(source, block)

fun <T> BaseFragment<*>.observeResult(source: FlowSource<T>, block: (T) -> Unit) = observeEvent(source, block)

fun applyInsets(view: View, callback: (View, WindowInsetsCompat, InitialPadding) -> Unit) =
    WindowInsetsUtils.doOnApplyInsets(view, callback)

fun refresh(event: EventEmitter) = EventUtils.fire(event)

// The over-scroll bounce of the product strips (a HorizontalScrollView), from the overscroll-decor library
typealias OverScrollBounceEffect = me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
typealias ScrollViewOverScrollAdapter = me.everything.android.ui.overscroll.adapters.HorizontalScrollViewOverScrollDecorAdapter
