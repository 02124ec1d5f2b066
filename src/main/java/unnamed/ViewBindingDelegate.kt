/*
 * Binds an activity's layout lazily. The first getValue binds the first child of
 * android.R.id.content and caches the binding, and later calls return that same binding.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** An activity's binding, bound once to the view that setContentView put into the content frame. */
class ViewBindingDelegate(private val bind: (View) -> ViewBinding) {
    private var binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getValue(activity: Activity): T {
        binding?.let { return it as T }
        // Must run after setContentView, because the layout root is read from the content frame.
        val content = checkNotNull(activity.findViewById<ViewGroup>(android.R.id.content))
        return (bind(content.getChildAt(0)) as T).also { binding = it }
    }
}
