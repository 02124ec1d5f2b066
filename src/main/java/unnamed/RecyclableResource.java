/*
 * Contract for a held value that reports its size and element type and can be recycled.
 */
package unnamed;

public interface RecyclableResource {
    Object get();
    int getSize();
    Class getElementType();
    void recycle();
}
