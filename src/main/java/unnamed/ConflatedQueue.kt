/*
 * Exposes a channel of events as a flow; receiveAsFlow hands each value to one collector only, and
 * any mode other than 3 buffers without limit, so trySend does not fail while the channel is open.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** One-off events, each delivered once; [mode] 3 keeps only the latest undelivered one. */
class ConflatedQueue<T>(mode: Int) : FlowSource<T> {
    private val channel = Channel<T>(if (mode == 3) Channel.CONFLATED else Channel.UNLIMITED)

    override val flow: Flow<T> = channel.receiveAsFlow()

    fun post(value: T) {
        channel.trySend(value)
    }
}
