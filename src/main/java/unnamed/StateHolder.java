/*
 * A StateEntry that wraps a single StateValue, stored as delegate.
 */
package unnamed;

public final class StateHolder extends StateEntry {
    public final StateValue delegate;

    public StateHolder(StateValue delegate) {
        this.delegate = delegate;
    }
}
