/*
 * Gathers helpers for the main screen: a lazy holder, the clipboard wrapper, index-selected
 * callbacks and a listener registry. It also holds the two-page ViewPager setup, whose adapter,
 * transformer and scroll listener fade the main page and turn the menu icon as the menu slides in.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** A value made on first use, once. */
class SyncLazy(initializer: () -> Any) {
    /**
     * lazy without a mode is synchronized, so the initializer runs only once, even across threads.
     */
    val value: Any by lazy(initializer)
}

/** The clipboard the download button reads links from. */
class ClipboardHolder(val manager: ClipboardManager)

/**
 * Callbacks of the main screen; the index picks: 0 the sale timer ran out, 1 the clipboard,
 * 2 the handler of the main thread.
 */
@Suppress("UNCHECKED_CAST")
class MainFragmentCallback<T>(private val fragment: MainFragment, private val index: Int) : () -> T {
    /**
     * Nothing is cached here: each invoke with index 1 or above builds a new ClipboardHolder or
     * Handler.
     */
    override fun invoke(): T = when (index) {
        0 -> fragment.bindingMainPage.clSale.visibility = View.GONE
        1 -> ClipboardHolder(fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        else -> android.os.Handler(android.os.Looper.getMainLooper())
    } as T
}

/** Screens that listen for the downloads. */
interface RegistryListener

object ListenerRegistry {
    /**
     * Both methods synchronize on this list itself.
     */
    private val listeners = mutableListOf<RegistryListener>()

    fun register(listener: RegistryListener) {
        // Registering the same listener twice keeps a single entry.
        synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
    }

    fun unregister(listener: RegistryListener) {
        // Removing a listener that was never registered does nothing.
        synchronized(listeners) { listeners.remove(listener) }
    }
}

/** The main screen's two pages: the main page and the side menu. */
class MainPagerAdapter(private val context: Context, private val pages: List<ViewGroup>) : PagerAdapter() {
    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the page view itself, so the key and the view are the same object.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        (page.parent as? ViewGroup)?.removeView(page)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

/** Fades the main page as the menu slides over it. */
class MainPageTransformer(private val context: Context) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // position is the page's offset from the center. 0 gives full opacity and ±1 or beyond
        // gives 0.5; for example, an offset of 0.5 gives 0.75.
        page.alpha = 1f - kotlin.math.abs(position).coerceAtMost(1f) * 0.5f
    }
}

/** Turns the menu icon with the pages: closed on the main page, open on the menu. */
class MainPageChangeListener(private val fragment: MainFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // position plus offset runs from 0 on the main page to 1 on the menu, and the clamp keeps
        // the progress in that range. For example, halfway across gives 0.5.
        fragment.bindingMainPage.lavMenu.progress = (position + positionOffset).coerceIn(0f, 1f)
    }
}

/** The main screen's object that nothing reads; kept for its companion field. */
class HttpClient2(val kind: Int)
