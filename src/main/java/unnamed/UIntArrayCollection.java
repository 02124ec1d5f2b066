/*
 * Exposes an int array as a read-only Collection whose elements are UIntValue wrappers. Membership
 * checks unwrap the value and search the array with ListUtils2.indexOf, and every mutating method
 * throws UnsupportedOperationException. Size, emptiness, hashing and printing read the array
 * directly, and array conversion is left to CollectionArrayUtils.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, CharRangeMarker {

    /**
     * Held without copying, so writes to the array by any other holder show through this
     * collection.
     */
    public final int[] storage;

    public UIntArrayCollection(int[] storage) {
        this.storage = storage;
    }

    public boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Anything other than a UIntValue, including null or a boxed Integer, is reported as absent.
     */
    public boolean contains(Object obj) {
        if (obj instanceof UIntValue) {
            return ListUtils2.indexOf(this.storage, ((UIntValue) obj).value) >= 0;
        }
        return false;
    }

    /**
     * An empty argument yields true. Otherwise the loop stops at the first element that is not a
     * UIntValue or whose value is absent, so [1, 2] against storage {1, 2, 3} is true and [1, 4]
     * is false.
     */
    public boolean containsAll(Collection collection) {
        if (!collection.isEmpty()) {
            for (Object next : collection) {
                if (!(next instanceof UIntValue) || ListUtils2.indexOf(this.storage, ((UIntValue) next).value) < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean equals(Object obj) {
        // The backing arrays are compared by reference.
        return obj instanceof UIntArrayCollection && this.storage == ((UIntArrayCollection) obj).storage;
    }

    /**
     * The hash depends on the contents while equality needs the same array, so equal collections
     * always share a hash; distinct arrays with equal contents hash alike but are unequal.
     */
    public int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    public boolean isEmpty() {
        return this.storage.length == 0;
    }

    public Iterator iterator() {
        return new IntArrayIterator(this.storage, 6);
    }

    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Counts array slots, duplicates included: storage {5, 5, 7} gives 3.
     */
    public int size() {
        return this.storage.length;
    }

    public Object[] toArray(Object[] objArr) {
        return CollectionArrayUtils.toArrayInto(this, objArr);
    }

    /**
     * For storage {1, 2} this prints UIntArray(storage=[1, 2]).
     */
    public String toString() {
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    public Object[] toArray() {
        return CollectionArrayUtils.toArray(this);
    }
}
