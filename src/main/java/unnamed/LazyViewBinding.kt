/*
 * Supplies view bindings as delegated properties on custom views. LazyViewBinding binds on first
 * read and then caches the result. ViewBindingConstant returns a binding made beforehand.
 * ViewBindingFactory reaches a generated class's static bind(View) by reflection.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A custom view's binding, made from the view on first read. */
class LazyViewBinding<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<View, T> {
    private var binding: T? = null

    /**
     * The first read binds thisRef and caches the result; later reads return the cached binding
     * without calling bind again.
     */
    override fun getValue(thisRef: View, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}

/** A binding made beforehand (layout editor). */
class ViewBindingConstant<T : ViewBinding>(private val binding: T) : ReadOnlyProperty<View, T> {
    override fun getValue(thisRef: View, property: KProperty<*>): T = binding
}

/** Binds a view through the static bind(View) of a generated binding class. */
object ViewBindingFactory {
    @JvmStatic
    fun <T : ViewBinding> getBinder(type: Class<T>): Binder<T> = Binder(type)

    class Binder<T : ViewBinding>(private val type: Class<T>) {
        // invoke gets null as its receiver because bind is static. A class without bind(View)
        // makes getMethod throw NoSuchMethodException.
        fun bind(view: View): T = type.cast(type.getMethod("bind", View::class.java).invoke(null, view))!!
    }
}
