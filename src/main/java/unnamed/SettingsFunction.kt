/*
 * Writes one boolean from billing into AppSettings; any index other than 1, not only 0, sets the
 * subscription flag.
 */
package unnamed

/** A premium setter of [settings] for billing: index 1 the one-time purchase, 0 the subscription. */
class SettingsFunction(private val settings: AppSettings, private val index: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (index == 1) settings.setPremiumBought(value) else settings.setSubscribed(value)
    }
}
