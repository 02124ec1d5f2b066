/*
 * Builds the three page delegates of the welcome pager, each matched to one SettingsItem type by
 * its predicate. Each delegate binds its layout when the holder is made and wires the buttons that
 * do not depend on the item there. Work that reads holder.item goes into addBindCallback.
 */
package unnamed

import android.view.View
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeBenefitsBinding
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeTermsBinding
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeThemeBinding

/** The page delegates of the welcome screen: terms, theme and benefits. */
class WelcomeLambda(private val fragment: WelcomeFragment, private val index: Int) : () -> List<ItemDelegate> {
    override fun invoke(): List<ItemDelegate> {
        // One WelcomeCallbacks instance serves all three pages. Its index is not 0, so it would
        // ignore any value passed to invoke; only its action methods are used here.
        val actions = WelcomeCallbacks(fragment, 5)
        return listOf(
            ItemDelegate(R.layout.item_welcome_terms, { it is HeaderItem }) { holder ->
                val binding = ItemWelcomeTermsBinding.bind(holder.itemView)
                binding.continueButton.setOnClickListener { actions.showNextPage() }
            },
            ItemDelegate(R.layout.item_welcome_theme, { it is SourceSelector }) { holder ->
                val binding = ItemWelcomeThemeBinding.bind(holder.itemView)
                binding.continueButton.setOnClickListener { actions.showNextPage() }
                holder.addBindCallback {
                    // A new ThemeListAdapter is built on each bind, so the list shows the options
                    // of the item currently bound.
                    binding.rvTheme.adapter = ThemeListAdapter((holder.item as SourceSelector).options, actions)
                }
            },
            ItemDelegate(R.layout.item_welcome_benefits, { it is ToggleItem }) { holder ->
                val binding = ItemWelcomeBenefitsBinding.bind(holder.itemView)
                holder.addBindCallback {
                    val item = holder.item as ToggleItem
                    // Each benefits row follows its own item flag.
                    binding.trBackgroundDownload.visibility = if (item.showBackgroundDownload) View.VISIBLE else View.GONE
                    binding.trAffordablePrices.visibility = if (item.showAffordablePrices) View.VISIBLE else View.GONE
                    // The last page's button ends the welcome instead of moving to a next page.
                    binding.continueButton.setOnClickListener { actions.finishWelcome() }
                }
            },
        )
    }
}
