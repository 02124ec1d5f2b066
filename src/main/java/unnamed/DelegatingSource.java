/*
 * Holds an UpstreamSource for BaseSourceHolder2 and adds no behavior of its own.
 */
package unnamed;

public final class DelegatingSource extends BaseSourceHolder2 {
    public final UpstreamSource source;

    public DelegatingSource(UpstreamSource source) {
        this.source = source;
    }
}
