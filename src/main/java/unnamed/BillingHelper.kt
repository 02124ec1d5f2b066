/*
 * Drives Play billing in order: startConnection runs first, and after an OK setup it loads product
 * details and owned purchases. Later purchases arrive through onPurchasesUpdated, which queries
 * again. All premium flags are set in handlePurchases, so a purchase counts only once a query
 * returns it.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Play billing connection: connects, queries [products] and the purchases, and sets the
 * premium flags only from the purchases Play returns. ACKNOWLEDGED products are one-time purchases
 * ([setPurchased]), SUBSCRIPTION products subscriptions ([setSubscribed]).
 */
class BillingHelper(
    val activity: Activity,
    val setPurchased: (Boolean) -> Unit,
    val setSubscribed: (Boolean) -> Unit,
    val products: List<BillingProduct>,
) : PurchasesUpdatedListener {
    /**
     * The activity receives the unavailable and updated callbacks only when it implements
     * BillingListener; otherwise they go nowhere.
     */
    private val listener = activity as? BillingListener

    // Built on first use: the activity has no context yet while it is being constructed.
    val client: BillingClient by lazy {
        BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /** The answer of the last connection attempt; null while none has come. */
    val setupResult = MutableStateFlow<BillingResult?>(null)

    /** The details of [products] that Play knows. */
    val productDetails = MutableStateFlow<List<ProductDetails>>(emptyList())

    /** The purchases of the last query, one-time and subscriptions. */
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    /** Gets the answer of each purchase flow. */
    var onPurchaseResult: ((BillingResult) -> Unit)? = null

    fun startConnection() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                setupResult.value = result
                // Only a successful setup loads anything; a failed setup or a later disconnect is
                // only reported to the listener.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProducts()
                    queryPurchases()
                } else {
                    listener?.onBillingUnavailable()
                }
            }

            override fun onBillingServiceDisconnected() {
                listener?.onBillingUnavailable()
            }
        })
    }

    fun queryProducts() {
        // Returns quietly before the connection is ready; startConnection calls it again once
        // setup succeeds.
        if (!client.isReady) return
        // Play answers one product type per query.
        for (type in ProductType.values()) {
            val list = products.filter { it.type == type }.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it.id).setProductType(type.playType()).build()
            }
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(list).build()) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Replaces only this type's details, so the two answers build one list in
                    // whichever order they arrive; for example, an INAPP answer keeps any SUBS
                    // details already present.
                    productDetails.value = productDetails.value.filter { it.productType != type.playType() } + details
                }
            }
        }
    }

    fun queryPurchases() {
        if (!client.isReady) return
        // The queries are chained: the subscription query starts only after the one-time answer
        // arrives, so both lists are at hand together.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { inAppResult, inApp ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { subsResult, subs ->
                if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    subsResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    // Flags are touched only when both answers are OK; a failure of either leaves
                    // the previous flags as they were.
                    handlePurchases(inApp + subs)
                }
            }
        }
    }

    /** Starts Play's purchase flow of [productId] ([offerId]: the subscription offer, if any). */
    fun launchPurchase(activity: Activity, productId: String, offerId: String?) {
        // Details come from the latest queryProducts answers, so a purchase launched before they
        // arrive is reported as unavailable.
        val details = productDetails.value.firstOrNull { it.productId == productId }
        if (!client.isReady || details == null) {
            // No connection or no such product: the answer of the connection, or the library's own.
            val result = setupResult.value?.takeIf { it.responseCode != BillingClient.BillingResponseCode.OK }
                ?: BillingResult.newBuilder().setResponseCode(
                    if (client.isReady) BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
                    else BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                ).build()
            onPurchaseResult?.invoke(result)
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // For a subscription, the requested offer is used, or else the first one; one-time
        // products have no offers and send no token.
        val offer = details.subscriptionOfferDetails?.let { offers -> offers.firstOrNull { it.offerId == offerId } ?: offers.firstOrNull() }
        if (offer != null) params.setOfferToken(offer.offerToken)
        val result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
        // An OK launch reports nothing here; the final answer comes through onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) onPurchaseResult?.invoke(result)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        onPurchaseResult?.invoke(result)
        // Instead of reading the list passed in, this queries again, so the flags are always
        // rebuilt from a full query.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
    }

    private fun handlePurchases(list: List<Purchase>) {
        purchases.value = list
        // Pending purchases are left out, so they unlock nothing until Play reports them as
        // PURCHASED.
        val bought = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Matches bought product ids against the configured products and their types, so a
        // purchase of an unlisted product unlocks nothing. For example, a product listed as
        // ACKNOWLEDGED sets the purchased flag even if it was sold as a subscription.
        fun owned(type: ProductType) = bought.any { purchase ->
            purchase.products.any { id -> products.any { it.id == id && it.type == type } }
        }
        for (purchase in bought) {
            if (!purchase.isAcknowledged) {
                // Unacknowledged purchases are acknowledged here and the answer is ignored; while
                // one stays unacknowledged, the next query tries again.
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {}
            }
        }
        // Both flags are written on every successful query, so an item that Play no longer returns
        // has its flag cleared the next time purchases are queried.
        setPurchased(owned(ProductType.ACKNOWLEDGED))
        setSubscribed(owned(ProductType.SUBSCRIPTION))
        listener?.onPurchasesUpdated(owned(ProductType.ACKNOWLEDGED) || owned(ProductType.SUBSCRIPTION))
    }

    fun endConnection() {
        client.endConnection()
    }

    /**
     * Every type except SUBSCRIPTION maps to INAPP.
     */
    private fun ProductType.playType(): String =
        if (this == ProductType.SUBSCRIPTION) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
}
