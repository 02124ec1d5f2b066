/*
 * Sends one-off events through a coroutine channel exposed as a flow, so each posted value reaches
 * one collector once. Two helper objects post Unit as a bare signal.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** One-off screen events, each delivered once; [mode] 3 keeps only the latest undelivered one. */
class EventEmitter(mode: Int) : FlowSource<Any> {
    private val channel = Channel<Any>(if (mode == 3) Channel.CONFLATED else Channel.UNLIMITED)

    override val flow: Flow<Any> = channel.receiveAsFlow()

    fun post(value: Any) {
        // trySend never suspends. On the unlimited channel it always queues the value, and on the
        // conflated one a newer value replaces an unread older one.
        channel.trySend(value)
    }
}

object EventUtils {
    @JvmStatic
    fun fire(emitter: EventEmitter) = emitter.post(Unit)
}

object EventSender {
    @JvmStatic
    fun fire(emitter: EventEmitter) = emitter.post(Unit)
}
