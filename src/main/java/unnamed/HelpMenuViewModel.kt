/*
 * Drives the help section. HelpMenuViewModel holds three menu rows and turns a tap into a
 * selection event plus either a settings event or a help-topic event. HelpMenuAdapter renders
 * those rows and marks the chosen one. HelpViewModel and HelpAdapter build one page per HelpType
 * and post which page opens first. Small extensions set up the RecyclerView and the toolbar.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ItemHelpMenuBinding
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar

/** The help topics, each with its title (menu row and tab) and its page's layout. */
enum class HelpType(val title: Int, val layoutId: Int) {
    DOWNLOAD_COPY_LINK(R.string.help_how_to_download_copy_link, R.layout.item_help_download_copy_link),
    DOWNLOAD_SHARE(R.string.help_how_to_download_share, R.layout.item_help_download_share),
}

/** A help topic of the menu. */
abstract class ActionBase(@JvmField val helpType: HelpType)

object DownloadShareAction : ActionBase(HelpType.DOWNLOAD_SHARE)

/** A row of the help menu: its title and the topic it opens; no topic is the settings row. */
class HelpMenuEntry(val title: Int, val action: ActionBase?)

fun interface MenuClickListener {
    fun onClick(entry: HelpMenuEntry)
}

/** The help menu: its rows, the row tapped last, and the screen a tap opens. */
class HelpMenuViewModel : BaseViewModel() {
    val helpItemsLiveData = StateFlowHolder(
        listOf(
            HelpMenuEntry(HelpType.DOWNLOAD_COPY_LINK.title, DownloadCopyLinkAction.INSTANCE),
            HelpMenuEntry(HelpType.DOWNLOAD_SHARE.title, DownloadShareAction),
            HelpMenuEntry(R.string.settings_title, null),
        )
    )
    val selectItemLiveData = ConflatedQueue<HelpMenuEntry>(3)
    val openSettingsLiveData = EventEmitter(3)
    val openHelpLiveData = ConflatedQueue<HelpType>(3)

    /**
     * The selection is always posted, followed by exactly one navigation event. A row without an
     * action posts the settings event, and any other row posts its topic; for example, the share
     * row posts DOWNLOAD_SHARE.
     */
    fun selectHelpItem(entry: HelpMenuEntry) {
        selectItemLiveData.post(entry)
        val action = entry.action
        if (action == null) openSettingsLiveData.post(Unit) else openHelpLiveData.post(action.helpType)
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HelpMenuViewModel() as T
    }
}

/** The help menu's rows (item_help_menu), the selected one marked. */
class HelpMenuAdapter(private val menuClickListener: MenuClickListener) {
    /**
     * Compared by identity in the bind callback, so only the same entry instance is marked, not an
     * equal copy.
     */
    private var selectedItem: HelpMenuEntry? = null

    val adapter = DelegateAdapters.create(listOf(ItemDelegate(R.layout.item_help_menu, { it is HelpMenuEntry }) { holder ->
        val binding = ItemHelpMenuBinding.bind(holder.itemView)
        // The callback reads holder.item at bind time, so a recycled holder shows the entry it is
        // now bound to.
        holder.addBindCallback {
            val entry = holder.item as HelpMenuEntry
            binding.rootView.setText(entry.title)
            binding.rootView.isSelected = entry === selectedItem
            // Set again on every bind, so a click reports the entry currently shown rather than
            // one bound earlier.
            binding.rootView.setOnClickListener { menuClickListener.onClick(entry) }
        }
    }))

    fun setItems(items: List<HelpMenuEntry>) {
        adapter.items = items
    }

    fun setSelectedItem(item: HelpMenuEntry) {
        selectedItem = item
        // The whole list is redrawn because both the previously selected row and the newly
        // selected row must change state.
        adapter.notifyDataSetChanged()
    }
}

object AdapterFactory {
    @JvmStatic
    fun create(adapter: HelpMenuAdapter): RecyclerView.Adapter<*> = adapter.adapter
}

/** A help page: its topic; a highlighted page shows its premium note (the share page's background download). */
class HelpItem(val topic: HelpType, val isHighlighted: Boolean)

/** The help pages of one screen: the topics in menu order, and the page to show first. */
class HelpViewModel(helpType: HelpType, premium: PremiumPreferences) : BaseViewModel() {
    val title = StateFlowHolder(R.string.help_title)
    /**
     * Only the share page can be highlighted, and only when the premium feature is enabled; every
     * other topic gets false.
     */
    val items = StateFlowHolder(HelpType.values().map { HelpItem(it, it == HelpType.DOWNLOAD_SHARE && premium.isFeatureEnabled()) })
    val events = ConflatedQueue<Int>(3)

    init {
        // Posts the topic's ordinal as the starting page index. With the order above,
        // DOWNLOAD_SHARE gives 1.
        events.post(helpType.ordinal)
    }
}

/** The pages of the help screen, one layout per topic. */
class HelpAdapter {
    fun createAdapter(): DelegateAdapter = DelegateAdapters.create(HelpType.values().map { type ->
        ItemDelegate(type.layoutId, { (it as HelpItem).topic == type }) { holder ->
            holder.addBindCallback {
                // The null check skips layouts that have no tvBackgroundDownload view.
                holder.itemView.findViewById<View>(R.id.tvBackgroundDownload)?.isVisible = (holder.item as HelpItem).isHighlighted
            }
        }
    })
}

/**
 * Shows the given adapters one after another in a single list, in argument order.
 */
fun composeAdapters(vararg adapters: DelegateAdapter): RecyclerView.Adapter<*> = androidx.recyclerview.widget.ConcatAdapter(*adapters)

fun RecyclerView.nonAnimation() {
    // With no item animator, changes such as the full redraw on selection apply without animation.
    itemAnimator = null
}

fun AppToolbar.showBackButton() {
    findViewById<View>(R.id.ibBack).isVisible = true
}

fun AppToolbar.initialize() {
    applyWindowInsets()
    showBackButton()
}
