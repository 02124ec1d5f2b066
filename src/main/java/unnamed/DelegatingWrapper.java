/*
 * An AbstractAction that only carries the FlowSource it was constructed with.
 */
package unnamed;

public final class DelegatingWrapper extends AbstractAction {
    public final FlowSource source;

    public DelegatingWrapper(FlowSource sharedFlow) {
        this.source = sharedFlow;
    }
}
