/*
 * Every index yields the same AppSettings.instance, because the when has only an else branch.
 */
package unnamed

/** Lazy initialisers that hand out the settings; the index picks the value. */
class SettingsProvider(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        else -> AppSettings.instance
    }
}
