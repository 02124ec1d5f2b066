/*
 * Wires the notifications screen's views to its view model. The callbacks turn each observed value
 * into a view change. The value provider builds the delegate that renders one message row and
 * routes its button tap back to the view model, whose URL event then opens the link through
 * callback 3. The click listener handles back navigation, and RecyclerViews gives the list its
 * vertical layout.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ItemNotificationBinding

/**
 * The notifications screen's observers; the index picks the value: 0 the title, 1 whether the ads
 * title shows, 2 the messages, 3 a message's URL to open, 4 the settings (nothing posts it yet).
 */
class NotificationsFragmentCallbacks(private val fragment: NotificationsFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (index) {
            0 -> fragment.binding.toolbar.setTitle(value as String)
            // Any value other than Boolean true, including false or a non-Boolean, hides the ads
            // title.
            1 -> fragment.requireView().findViewById<View>(R.id.tvAdsTitle).visibility = if (value == true) View.VISIBLE else View.GONE
            // Nulls are dropped before the list reaches the adapter, so a list containing nulls
            // still renders its other items.
            2 -> (fragment.binding.contentRecycler.adapter as DelegateAdapter).items = (value as List<*>).filterNotNull()
            // ACTION_VIEW hands the URL to whichever installed app handles that kind of link.
            3 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
        }
    }
}

/** What a fragment builds on first use; index 6 the notifications screen's message delegate (item_notification). */
class FragmentValueProvider(private val fragment: NotificationsFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = ItemDelegate(R.layout.item_notification, { it is NotificationItem }) { holder ->
        val binding = ItemNotificationBinding.bind(holder.itemView)
        // The item is read inside the callback rather than when the delegate is built, because one
        // holder shows different items over time.
        holder.addBindCallback {
            val item = holder.item as NotificationItem
            // Every part is rebound; each view is hidden when its item flag is false.
            binding.ivIcon.visibility = if (item.showIcon) View.VISIBLE else View.GONE
            binding.tvTitle.text = item.title
            binding.tvTitle.visibility = if (item.showTitle) View.VISIBLE else View.GONE
            binding.tvComment.text = item.comment
            binding.tvComment.visibility = if (item.showComment) View.VISIBLE else View.GONE
            binding.actionButton.text = item.buttonText
            binding.actionButton.visibility = if (item.showButton) View.VISIBLE else View.GONE
            // The listener is replaced on every rebind, so a tap reports the item currently shown.
            binding.actionButton.setOnClickListener { fragment.viewModel.onButtonClick(item) }
        }
    }
}

/** A screen's click; id 4 is the toolbar's back button. */
class FragmentClickListener(private val fragment: BaseFragment<*>, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (id == 4) (fragment.navigator as ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity<*>).navigateBack()
    }
}

object RecyclerViews {
    /** A vertical list. */
    @JvmStatic
    fun configure(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
}
