/*
 * A one-property contract that lets screens collect a stream without knowing how it is produced.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** A view-model value or event stream that a screen observes. */
interface FlowSource<T> {
    val flow: Flow<T>
}
