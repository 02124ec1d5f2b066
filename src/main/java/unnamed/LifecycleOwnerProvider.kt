/*
 * Lets code obtain a LifecycleOwner from an object without depending on its concrete type.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface LifecycleOwnerProvider {
    fun getLifecycleOwner(): LifecycleOwner
}
