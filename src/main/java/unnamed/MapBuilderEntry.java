/*
 * Gives a live Map.Entry view of one slot of an ArrayBackedMap, whose keys and values sit in
 * parallel arrays. Each entry records the map's modCount when it is created. Every read or write
 * of the key or value checks that count first, so any change to modCount after the entry was
 * obtained makes it throw ConcurrentModificationException. setValue writes straight into the map's
 * value array and creates that array on first use.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapBuilderEntry implements Map.Entry<Object, Object>, MutableEntryMarker {
    public final int index;
    public final ArrayBackedMap map;
    public final int expectedModCount;

    public MapBuilderEntry(ArrayBackedMap backingMap, int i) {
        backingMap.getClass();
        this.map = backingMap;
        this.index = i;
        // Taken once and never refreshed, so an entry stays invalid for good after the first
        // change to modCount.
        this.expectedModCount = backingMap.modCount;
    }

    public final void checkNotModified() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (ResultUtils.areEqual(entry.getKey(), getKey()) && ResultUtils.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        checkNotModified();
        Object[] keys = this.map.keysArray;
        return keys[this.index];
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        checkNotModified();
        Object[] values = this.map.valuesArray;
        // setValue creates the values array lazily, so it can still be null here; this call then
        // throws NullPointerException.
        values.getClass();
        return values[this.index];
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Key hash XOR value hash, with null counted as 0, as Map.Entry requires. Example: key
        // hash 5 and a null value give 5.
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        checkNotModified();
        // Runs after the modification check, so a stale entry fails with
        // ConcurrentModificationException before mutability is checked.
        this.map.checkMutable();
        Object[] values = this.map.valuesArray;
        // First value write: allocate a values array as long as the keys array, so every key index
        // also fits here.
        if (values == null) {
            ArrayBackedMap backingMap = this.map;
            int length = backingMap.keysArray.length;
            if (length < 0) {
                Logger2.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            backingMap.valuesArray = values;
        }
        int i = this.index;
        // The old value is returned as Map.Entry.setValue requires; a freshly allocated array
        // yields null.
        Object previous = values[i];
        values[i] = obj;
        return previous;
    }

    public String toString() {
        return getKey() + "=" + getValue();
    }
}
