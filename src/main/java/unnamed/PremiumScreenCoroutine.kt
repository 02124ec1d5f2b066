/*
 * Runs one of two premium-screen tasks, chosen by variant, and reports the result through the
 * owner's posted values and fired events.
 */
package unnamed

class PremiumScreenCoroutine(private val owner: PremiumViewModel2, val variant: Int) {

    suspend fun run() {
        when (this.variant) {
            // Variant 0 opens the screen, and any other value loads the owner id.
            0 -> openScreen()
            else -> loadOwnerId()
        }
    }

    private suspend fun openScreen() {
        val owner = this.owner
        owner.eventAnalytics.openPremiumScreen()
        owner.awaitState()
        // Purchase status is read only after awaitState returns, and a purchased state skips
        // showing offers.
        if (owner.eventAnalytics.purchases.isPurchased()) {
            owner.purchaseConfirmed.post(true)
        } else {
            owner.isLoading.post(false)
            owner.showOffers.post(true)
            owner.showContent.post(true)
        }
        // The inactive event fires whatever the purchase result.
        if (!owner.statusChecker.isActive()) {
            EventUtils.fire(owner.inactiveEvent)
        }
    }

    private suspend fun loadOwnerId() {
        val owner = this.owner
        val id = owner.eventAnalytics.purchases.fetchOwnerId()
        // A null id fires the missing event, so nothing is posted.
        if (id != null) {
            owner.ownerIdEvent.post(id)
        } else {
            EventUtils.fire(owner.ownerIdMissingEvent)
        }
    }
}
