/*
 * Decorates another request handler: each subscription is passed to the delegate wrapped in a
 * ForwardingObserver that holds this handler and the original observer, so the source and callback
 * fields stay reachable from the wrapper.
 */
package unnamed;

public final class ForwardingRequestHandler extends RequestHandler
{
	
	public final RequestHandler delegate;
	public final RequestSource source;
	public final RequestCallback callback;
	
	public ForwardingRequestHandler(
			final RequestHandler delegate,
			final RequestSource source,
			final RequestCallback callback
	)
	{
		this.delegate = delegate;
		this.source = source;
		this.callback = callback;
	}
	
	@Override
	public final void subscribeActual(final RequestObserver observer)
	{
		// Wrap the observer so that results pass through this handler
		ForwardingObserver forwardingObserver = new ForwardingObserver(this, observer);
		delegate.subscribe(forwardingObserver);
	}
	
}
