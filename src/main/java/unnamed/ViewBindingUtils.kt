/*
 * Provides a fragment property delegate that builds a view binding by reflection, calling the
 * binding class's static bind or inflate. It caches the binding until the fragment's view
 * lifecycle is destroyed. ViewBindingUtils and ViewBindingDelegates are two entry points that
 * build the same delegate.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's binding for the life of its view. Mode 1 binds the fragment's own view; mode 2
 * inflates the layout on its own (a page that the fragment puts in place itself).
 */
class FragmentViewBinding<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindingClass: Class<T>,
    private val mode: Int,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cached binding is returned until the view is destroyed.
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val created = if (mode == 2) {
            // The static methods are invoked with a null receiver. A binding class without a
            // method of this signature throws NoSuchMethodException here.
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, fragment.layoutInflater)
        } else {
            // requireView throws when no view exists, that is, before onCreateView has returned a
            // view or after the view is destroyed.
            bindingClass.getMethod("bind", View::class.java).invoke(null, fragment.requireView())
        } as T
        // Dropped with the view, so a new view gets a new binding.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = created
        return created
    }
}

object ViewBindingUtils {
    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bindingClass: Class<T>, mode: Int) =
        FragmentViewBinding(fragment, bindingClass, mode)
}

object ViewBindingDelegates {
    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bindingClass: Class<T>, mode: Int) =
        FragmentViewBinding(fragment, bindingClass, mode)
}
