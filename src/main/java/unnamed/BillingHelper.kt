package unnamed

import android.app.Activity

/**
 * Stand-in for the Play billing connection (another issue writes it on the Play Billing library):
 * it finds no billing service, so nothing is bought and the premium flags stay as they are.
 */
class BillingHelper(
    val activity: Activity,
    val setPurchased: (Boolean) -> Unit,
    val setSubscribed: (Boolean) -> Unit,
    val products: List<BillingProduct>,
) {
    private val listener = activity as? BillingListener

    fun startConnection() {
        listener?.onBillingUnavailable()
    }

    fun queryPurchases() {
        listener?.onBillingUnavailable()
    }

    fun endConnection() {}
}
