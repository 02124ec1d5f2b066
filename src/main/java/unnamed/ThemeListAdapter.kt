/*
 * Shows one preview card per theme option and turns a tap into a theme choice through
 * WelcomeCallbacks. Each card takes its colours from the theme it stands for, not from the current
 * one, so every preview looks like its own theme.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melronia.tiktok.downloader.R

/** The theme choices of the welcome page (view_theme_preview), the selected one marked. */
class ThemeListAdapter(private val options: List<SourceOption>, private val actions: WelcomeCallbacks) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = options.size

    /**
     * All rows share one layout, so a plain anonymous holder is enough, and views are looked up on
     * each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_theme_preview, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle)?.text = option.theme.name
        // INVISIBLE keeps the marker's space reserved, so a card's layout does not shift when the
        // selection changes.
        view.findViewById<View>(R.id.ivSelector)?.visibility = if (option.isSelected) View.VISIBLE else View.INVISIBLE
        // The preview takes the theme's own background and accent.
        val colors = ContextThemeWrapper(view.context, option.theme.styleRes)
            .obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground, com.google.android.material.R.attr.colorPrimary))
        // Index 0 is windowBackground and index 1 is colorPrimary, following the order of the
        // array. An attribute that the theme does not resolve yields the default 0, which is
        // transparent.
        view.findViewById<View>(R.id.ivBackground)?.setBackgroundColor(colors.getColor(0, 0))
        view.findViewById<View>(R.id.ivAccent)?.setBackgroundColor(colors.getColor(1, 0))
        // The typed array has to be recycled after the reads.
        colors.recycle()
        // The listener captures the option's theme, not the position, so a tap always picks the
        // theme this card was bound with.
        view.setOnClickListener { actions.selectTheme(option.theme) }
    }
}
