/*
 * Exposes the theme chosen in AppSettings through a ValueStore.
 */
package unnamed

/** The welcome screen's settings: the selected theme. */
class DownloadSettingsRepository(private val settings: AppSettings) {
    val selectedSource: Any = ValueStore { settings.getTheme() }
}
