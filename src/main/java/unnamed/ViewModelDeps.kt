/*
 * Inverts isPremium, so a premium user gets false. The result is returned boxed as Any.
 */
package unnamed

/** The welcome screen's flag: the premium benefits are shown to a user who has no premium. */
class ViewModelDeps(private val settings: AppSettings) {
    fun readFlag(): Any = !settings.isPremium()
}
