/*
 * Adapts an Action2 into an AbstractAction by holding it as delegate.
 */
package unnamed;

public final class DelegatingAction extends AbstractAction {
    public final Action2 delegate;

    public DelegatingAction(Action2 action2) {
        this.delegate = action2;
    }
}
