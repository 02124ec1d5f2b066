/*
 * Receives a subscription handle, then a success value, an error or completion.
 */
package unnamed;

public interface ResultObserver {
	public void onSubscribe(SubscriptionHandle s);
	public void onSuccess(Object t);
	public void onError(Throwable error);
	public void onComplete();
}
