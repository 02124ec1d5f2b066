/*
 * Adapts a Params object into an AbstractParams by holding it as delegate.
 */
package unnamed;

public final class DelegatingParams extends AbstractParams {
    public final Params delegate;

    public DelegatingParams(Params params) {
        this.delegate = params;
    }
}
