/*
 * An AbstractAction that keeps the ActionSource given at construction in a final field.
 */
package unnamed;

public final class StateHolder2 extends AbstractAction {
    public final ActionSource source;

    public StateHolder2(ActionSource source) {
        this.source = source;
    }
}
