/*
 * Holds the premium screen's state as observable values and one-shot emitters that the screen
 * watches. On creation it launches PremiumScreenCoroutine with 0. onBillingState stores the
 * billing answer in statusChecker and derives the prices, trial days and subscription button state
 * from the product list. onContinue turns the chosen plan into a PurchaseRequest using the
 * products that onBillingState kept, and onPurchaseResult maps the purchase's response code to
 * closing, an unavailable notice or an error message.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The premium screen: the one-time and monthly products with their prices and trial, the chosen
 * plan, the purchase and its answer. The billing state comes from the activity's BillingHelper
 * (PremiumCoroutine 1 hands it to [statusChecker]).
 */
class PremiumViewModel2(
    val eventAnalytics: PremiumScreenEvents,
    val statusChecker: PremiumBillingState,
) : BaseViewModel() {

    /** Closes the screen. */
    val screenState = EventEmitter(3)
    /**
     * Starts on the one-time plan; onContinue reads it to choose which product to buy.
     */
    val planState = ObservableValue(PlanType.ONE_TIME)

    /** Billing is connected. */
    val isActive = ObservableValue(false)
    val isLoading = ObservableValue(true)
    val purchaseConfirmed = ObservableValue(null)
    val showOffers = ObservableValue(false)

    /** The one-time price. */
    val trialState = ObservableValue(null)

    /** The sku of the subscription to cancel. */
    val featuresState = EventEmitter(3)

    /** Opens the terms of use. */
    val loadingState = EventEmitter(3)

    /** Opens Play's page of the subscription with this sku. */
    val ownerIdEvent = EventEmitter(3)

    /** Opens Play's subscriptions page. */
    val ownerIdMissingEvent = EventEmitter(3)

    /** The monthly price and trial. */
    val purchaseState = ObservableValue(null)

    /** The monthly plan can be chosen. */
    val showContent = ObservableValue(null)

    /** The purchase to start. */
    val monthlyPrice = EventEmitter(3)

    /** The products could not be fetched. */
    val yearlyPrice = ObservableValue(null)
    val closeEvent = EventEmitter(3)
    /**
     * Stays null unless a bought monthly subscription is found; then it is set to ACTIVE or
     * CANCELLED by its auto-renew flag.
     */
    val buttonState = ObservableValue(null)

    /** A billing error to show. */
    val messageEvent = EventEmitter(3)
    val refreshState = EventEmitter(3)

    /** The product rows: download location, downloaded media, collection download mode. */
    val termsState = ObservableValue(true)
    val restoreState = ObservableValue(true)
    val subscriptionState = ObservableValue(true)

    /** Purchases are unavailable. */
    val inactiveEvent = EventEmitter(3)

    /**
     * Run in viewModelScope, so the coroutine is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { PremiumScreenCoroutine(this@PremiumViewModel2, 0).run() }
    }

    /** Waits for the billing connection's answer. */
    suspend fun awaitState() {
        // StateFlow replays its current value, so this returns at once if an answer is already
        // stored, and otherwise suspends until one arrives.
        statusChecker.result.first { it != null }
    }

    /**
     * Stores the answer and purchases before anything else, even when the answer is null, so
     * awaitState callers wake only on a real answer.
     */
    fun onBillingState(result: BillingResult?, products: List<ProductDetails>, purchases: List<Purchase>) {
        statusChecker.result.value = result
        statusChecker.purchases.value = purchases
        // A null result stops here, so no price, product or button state is posted.
        if (result == null) return
        // True only for an OK response code, as PremiumBillingState.isActive decides.
        isActive.post(statusChecker.isActive())
        // Only the first INAPP and the first SUBS product are used; any later ones of the same
        // type are ignored.
        val oneTime = products.firstOrNull { it.productType == BillingClient.ProductType.INAPP }
        val monthly = products.firstOrNull { it.productType == BillingClient.ProductType.SUBS }
        // Kept so that onContinue can build the purchase from the same products.
        statusChecker.oneTime = oneTime
        statusChecker.monthly = monthly
        // True only when neither product type came back.
        yearlyPrice.post(oneTime == null && monthly == null)
        oneTime?.oneTimePurchaseOfferDetails?.let { trialState.post(it.formattedPrice) }
        showContent.post(monthly != null)
        // Only the subscription's first offer is read; with no offers, purchaseState keeps its
        // previous value.
        monthly?.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
            val phases = offer.pricingPhases.pricingPhaseList
            // The last phase is taken as the recurring price. Example: phases [0 for P7D, 4.99 for
            // P1M] give price 4.99 and trial 7.
            val price = phases.last().formattedPrice
            // A free first phase is the trial, its period as P<n>D.
            val trial = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
            // A period not counted in days yields no number: "P1W" becomes "1W", and toIntOrNull
            // gives null.
            purchaseState.post(PriceInfo(price, trial?.removePrefix("P")?.removeSuffix("D")?.toIntOrNull()))
        }
        // Pending purchases are skipped; only a PURCHASED one whose products include a
        // monthly_subscription id counts.
        val subscription = purchases.firstOrNull { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it.startsWith("monthly_subscription") }
        }
        if (subscription != null) {
            buttonState.post(if (subscription.isAutoRenewing) SubscriptionState.ACTIVE_SUBSCRIPTION else SubscriptionState.CANCELLED_SUBSCRIPTION)
        }
    }

    fun selectPlan(plan: PlanType) {
        planState.post(plan)
    }

    /** Continue: buys the chosen plan. */
    fun onContinue() {
        // Any plan other than MONTHLY buys the one-time product.
        val monthly = planState.value == PlanType.MONTHLY
        val details = if (monthly) statusChecker.monthly else statusChecker.oneTime
        // Falls back to the fixed product id when no details were fetched. Example: MONTHLY with
        // no details gives "monthly_subscription" and a null offerId. A one-time product has no
        // subscription offers, so its offerId is always null.
        val productId = details?.productId ?: if (monthly) "monthly_subscription" else "premium"
        monthlyPrice.post(PurchaseRequest(productId, details?.subscriptionOfferDetails?.firstOrNull()?.offerId))
    }

    fun onPurchaseResult(result: BillingResult) {
        // OK closes the screen. A user cancel leaves it open. The unavailable codes fire
        // inactiveEvent, and any other code is posted as a PURCHASE error carrying the response
        // code.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> EventUtils.fire(closeEvent)
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> EventUtils.fire(inactiveEvent)
            else -> messageEvent.post(BillingError(BillingErrorType.PURCHASE, result.responseCode))
        }
    }

    fun onSubscriptionManagement() {
        // Same coroutine as in init, started with 1 instead of 0.
        viewModelScope.launch { PremiumScreenCoroutine(this@PremiumViewModel2, 1).run() }
    }

    fun onTermsOfUse() = EventUtils.fire(loadingState)

    /**
     * Closing and dismissing the unavailable-purchase dialog fire the same emitter.
     */
    fun onClose() = EventUtils.fire(screenState)

    fun onPremiumPurchaseUnavailableDialogDismiss() = EventUtils.fire(screenState)
}

/** The billing state the premium screen reads. */
class PremiumBillingState {
    /**
     * Null until the first billing answer; isActive is false while it is null.
     */
    val result = MutableStateFlow<BillingResult?>(null)
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())
    var oneTime: ProductDetails? = null
    var monthly: ProductDetails? = null

    /**
     * Any code other than OK, or no answer yet, counts as not active.
     */
    fun isActive(): Boolean = result.value?.responseCode == BillingClient.BillingResponseCode.OK
}

/** The premium screen's analytics and purchase checks. */
class PremiumScreenEvents(val purchases: PremiumPurchases) {
    fun openPremiumScreen() {
        // Only writes a debug log line.
        android.util.Log.d("PremiumScreen", "openPremiumScreen")
    }
}

class PremiumPurchases(private val settings: AppSettings, private val state: PremiumBillingState) {
    /**
     * Reads the premium flag from settings, not from the stored purchases.
     */
    fun isPurchased(): Boolean = settings.isPremium()

    /** The product id of the subscription bought, if any. */
    fun fetchOwnerId(): String? = state.purchases.value
        .firstOrNull { purchase -> purchase.products.any { it.startsWith("monthly_subscription") } }
        ?.products?.firstOrNull()
}

enum class PlanType { MONTHLY, ONE_TIME }

enum class BillingErrorType { CONNECTION, PURCHASE }

/**
 * offerId is null for one-time products and whenever no offer was known.
 */
class PurchaseRequest(@JvmField val productId: String, @JvmField val offerId: String?)

/**
 * trialDays is null when there is no free phase or its period is not in days.
 */
class PriceInfo(@JvmField val price: String, @JvmField val trialDays: Int?)
