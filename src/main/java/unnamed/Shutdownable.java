/*
 * Something that can be shut down and asked whether it is already closed.
 */
package unnamed;

public interface Shutdownable {

    boolean isClosed();

    void shutdown();

}
