/*
 * A RecyclerView adapter for mixed item types. The view type of a position is the index of the
 * first delegate whose isFor accepts the item. That delegate inflates the layout and sets up each
 * new holder once, and every bind stores the item on the holder and then runs the callbacks that
 * set-up added.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A holder that knows its item and runs its bind callbacks on every bind. */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: Any? = null
        internal set
    internal val bindCallbacks = mutableListOf<(List<Any>) -> Unit>()

    fun addBindCallback(callback: (List<Any>) -> Unit) {
        bindCallbacks.add(callback)
    }
}

/** One item type of a list: its layout, the items it takes, and the set-up of a new holder. */
class ItemDelegate(val layoutId: Int, val isFor: (Any) -> Boolean, val onCreate: (ItemViewHolder) -> Unit)

/** A list of several item types, each drawn by its delegate. */
class DelegateAdapter(private val delegates: List<ItemDelegate>) : RecyclerView.Adapter<ItemViewHolder>() {
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * An item that no delegate accepts gets -1, and creating its holder then fails on
     * delegates[-1].
     */
    override fun getItemViewType(position: Int): Int = delegates.indexOfFirst { it.isFor(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val delegate = delegates[viewType]
        val view = LayoutInflater.from(parent.context).inflate(delegate.layoutId, parent, false)
        return ItemViewHolder(view).also(delegate.onCreate)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Set before the callbacks run, because holders are reused and the callbacks read the
        // current item from here; the payload list they get is always empty.
        holder.item = items[position]
        holder.bindCallbacks.forEach { it(emptyList()) }
    }
}

object DelegateAdapters {
    @JvmStatic
    fun create(delegates: List<ItemDelegate>): DelegateAdapter = DelegateAdapter(delegates)
}
