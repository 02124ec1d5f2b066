/*
 * Single-method contract for objects that report an integer on request.
 */
package unnamed;

public interface NumberProvider {
    int getNumber();
}
