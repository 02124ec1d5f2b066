/*
 * Two callbacks: billing is not available, or purchases changed with the resulting premium flag.
 */
package unnamed

/** What the billing helper reports to its activity. */
interface BillingListener {
    fun onBillingUnavailable()

    fun onPurchasesUpdated(premium: Boolean)
}
