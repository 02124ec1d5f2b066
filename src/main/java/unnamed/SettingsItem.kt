/*
 * Models the welcome pager's pages as a closed set of types, so each page delegate can match its
 * item by type. SourceOption pairs one theme with whether it is the current pick.
 */
package unnamed

/** The welcome pages, in order: terms ([HeaderItem]), theme ([SourceSelector]), benefits ([ToggleItem]). */
sealed interface SettingsItem

/** The terms-of-use page. */
class HeaderItem : SettingsItem

/** The theme page: every theme, the selected one marked. */
class SourceSelector(val options: List<SourceOption>) : SettingsItem

class SourceOption(val theme: AppTheme, val isSelected: Boolean)

/** The benefits page, with its two optional rows. */
class ToggleItem(val showBackgroundDownload: Boolean, val showAffordablePrices: Boolean) : SettingsItem
