/*
 * Holds a single ResultDelegate, set once at construction and never replaced.
 */
package unnamed;

public final class ResultWrapper2 {
    public final ResultDelegate delegate;

    public ResultWrapper2(ResultDelegate delegate) {
        this.delegate = delegate;
    }
}
