/*
 * Adapts a binding's bind(View) into a function object that can be passed where a (View) ->
 * ViewBinding is expected; whatever the index, the view is bound as ActivityMainBinding.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import ru.melronia.tiktok.downloader.databinding.ActivityMainBinding

/** A reference to a binding's bind(View); the index picks the binding class. */
class BindingInflateReference(private val arity: Int, private val index: Int) : (View) -> ViewBinding {
    override fun invoke(view: View): ViewBinding = when (index) {
        else -> ActivityMainBinding.bind(view)
    }
}
