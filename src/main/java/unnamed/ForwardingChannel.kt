/*
 * Exposes a ChannelBackend through WriteChannel by forwarding cancel, closedCause, flush and
 * buffer as they are. If delegate.close throws, block is skipped.
 */
package unnamed

class ForwardingChannel(
    @JvmField val delegate: ChannelBackend,
    @JvmField val block: SuspendAction
) : WriteChannel {
    override fun cancel(e: Throwable?) {
        delegate.cancel(e)
    }

    override fun closedCause(): Throwable? = delegate.closedCause()

    override suspend fun flush(): Any? = delegate.flush()

    // Closes the delegate first, then runs the callback.
    override suspend fun close() {
        delegate.close()
        block()
    }

    override fun buffer(): DataBuffer = delegate.buffer()
}
